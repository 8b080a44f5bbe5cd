/*
 * Routes each launch on the boolean "yssm" in the private "person" preferences, which reads as
 * false when the key is absent.
 */
package com.example.carson_ho.webview_demo.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.example.carson_ho.webview_demo.Yssm;
import com.ptbp.tfblyn.nearme.gamecenter.R;

/**
 * The app's start. Without stored consent it hands over to Yssm; with it, it shows the splash
 * screen.
 */
public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getSharedPreferences("person", MODE_PRIVATE).getBoolean("yssm", false)) {
            // Set as a static field before Yssm starts; it only logs the result under this tag,
            // which AppTest reads back.
            Yssm.authCallback = new Yssm.authCallback() {
                @Override
                public void callback(boolean isok) {
                    Log.i("SplashActivity", "consent: " + isok);
                }
            };
            startActivity(new Intent(this, Yssm.class));
            finish();
            // Returning skips setContentView, so this finishing instance never inflates the splash
            // layout.
            return;
        }
        setContentView(R.layout.activity_splash);
    }
}
