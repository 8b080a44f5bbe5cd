package com.example.carson_ho.webview_demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part under Robolectric: starts the app through its manifest's launcher intent, as a
 * phone's launcher does, taps the views named in -Dtaps (ids, comma-separated), prints each
 * screen in front and saves the last one as target/screen.png. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /** Starts the app as the launcher does and returns the activity then in front. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity an intent names, then any that it starts in turn. */
    static Activity start(Intent intent) throws Exception {
        // Needs an explicit intent naming an Activity subclass. Without a component this throws
        // NullPointerException; asSubclass throws ClassCastException for other types.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // An activity that starts another in onCreate, like SplashActivity, is followed to the one
        // it started.
        return follow(Robolectric.buildActivity(type, intent).setup().get());
    }

    static Activity follow(Activity front) throws Exception {
        // Reading the next intent consumes it, so the recursion ends at the first activity that
        // starts nothing.
        Intent next = shadowOf(front).getNextStartedActivity();
        return next == null ? front : start(next);
    }

    @Test
    public void run() throws Exception {
        Activity front = print(launch());
        // With no taps, split yields one empty string. It and any empty entries are skipped.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isEmpty()) {
                front.findViewById(front.getResources()
                        .getIdentifier(tap, "id", front.getPackageName())).performClick();
                front = print(follow(front));
            }
        }
        View root = front.getWindow().getDecorView();
        // The decor view must have been laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static Activity print(Activity front) {
        System.out.println("== " + front.getClass().getName());
        print(front.getWindow().getDecorView());
        return front;
    }

    static void print(View view) {
        // Subclasses of TextView such as Button print their text. Other leaf views print nothing.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
