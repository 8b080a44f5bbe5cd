/*
 * Runs the consent flow under Robolectric, starting each test from the launcher intent through
 * Launch, which follows activity starts to whichever activity ends up in front. Consent is the
 * "yssm" flag in the "person" preferences, read through person(). Robolectric gives each test
 * fresh preferences, so a test sees Yssm first unless it stores the flag before launching.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.carson_ho.webview_demo.utils.Constants;
import com.example.carson_ho.webview_demo.utils.SplashActivity;
import com.ptbp.tfblyn.nearme.gamecenter.R;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app's jobs, each started through the manifest's launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static SharedPreferences person() {
        // Same name and mode as SplashActivity uses, so the tests observe the very flag that
        // routes the launch.
        return RuntimeEnvironment.getApplication().getSharedPreferences("person", Context.MODE_PRIVATE);
    }

    @Test
    public void firstLaunchShowsThePolicyWithItsConstants() throws Exception {
        Activity front = Launch.launch();
        // Fresh preferences hold no flag, so the launch ends on Yssm.
        assertTrue(front instanceof Yssm);
        String policy = ((TextView) front.findViewById(R.id.textView3)).getText().toString();
        assertTrue(policy.contains(Constants.Company));
        assertTrue(policy.contains(Constants.Email));
        assertTrue(policy.contains(Constants.Date));
    }

    @Test
    public void confirmStoresConsentCallsBackAndMovesToSplash() throws Exception {
        Activity yssm = Launch.launch();
        yssm.findViewById(R.id.confirm).performClick();
        assertTrue(person().getBoolean("yssm", false));
        // get(0) expects the callback's log to be the first one under that tag.
        assertEquals("consent: true", ShadowLog.getLogsForTag("SplashActivity").get(0).msg);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(yssm).getNextStartedActivity().getComponent().getClassName());
        assertTrue(yssm.isFinishing());
    }

    @Test
    public void confirmWithoutCallbackStillMovesToSplash() throws Exception {
        // As when the system restores Yssm after process death: the static callback is unset.
        Yssm.authCallback = null;
        // Started directly rather than through the launcher, so no callback is installed before
        // Yssm runs.
        Activity yssm = Launch.start(new Intent(RuntimeEnvironment.getApplication(), Yssm.class));
        yssm.findViewById(R.id.confirm).performClick();
        assertTrue(person().getBoolean("yssm", false));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(yssm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refuseEndsTheProcessAndStoresNothing() throws Exception {
        Activity yssm = Launch.launch();
        // A real System.exit would end the test JVM, so this manager turns the exit into a
        // SecurityException carrying the status, and its empty checkPermission lets every other
        // check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            yssm.findViewById(R.id.refuse).performClick();
            fail("no System.exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Cleared in finally so later tests never run under the throwing manager.
            System.setSecurityManager(null);
        }
        assertTrue(yssm.isFinishing());
        // contains rather than getBoolean, so even a stored false fails the test.
        assertFalse(person().contains("yssm"));
    }

    @Test
    public void laterLaunchAfterConsentShowsSplash() throws Exception {
        // commit writes synchronously, so the flag is in place before the launch reads it.
        person().edit().putBoolean("yssm", true).commit();
        Activity front = Launch.launch();
        assertTrue(front instanceof SplashActivity);
        assertFalse(front.isFinishing());
        // Expects the first child of the content frame to be a TextView showing app_name.
        TextView splash = (TextView) ((ViewGroup) front.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(front.getString(R.string.app_name), splash.getText().toString());
    }
}
