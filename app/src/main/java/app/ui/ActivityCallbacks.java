/*
 * Declares the activity events that a component attached to the main activity can receive:
 * creation, results, back press, configuration and focus changes, and state saving and restoring.
 * onActivityResult returns a boolean, so each implementer can report whether it handled the
 * result.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface ActivityCallbacks {
    void onActivityFinish();
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
    void onAssemLoaded();
    void onBackPress();
    void onBeforeCreate();
    void onConfigurationChanged(Configuration newConfig);
    void onCreate(Bundle savedInstanceState);
    void onNewIntent(Intent intent);
    void onRecreate();
    void onReleaseInstance(boolean fromUser);
    void onRestoreInstanceState(Bundle savedInstanceState);
    void onSaveInstanceState(Bundle outState);
    void onWindowFocusChanged(boolean hasFocus, boolean isVisible);
    void splashOverShowMandatoryLoginPage();
}
