/*
 * Declares the hooks an activity-scoped delegate implements; ActivityLifecycleForwarder3 calls
 * them as SparkActivity events arrive. Most hooks take no arguments, and only a few receive the
 * Activity, a Configuration, result data or permission arrays, so implementations get little
 * context about the event.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

public interface ActivityCallbacks5 {
    /**
     * ActivityLifecycleForwarder3 discards the Context returned here and hands back the context it
     * was given.
     */
    Context attachBaseContext(Context ctx);

    void finish();

    void onActivityCreatedHook(Activity activity);

    void onActivityPostDestroyed(Activity activity);

    void onActivityPostPaused(Activity activity);

    void onActivityPostResumed(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onAttachedToWindow();

    void onBackPressed();

    void onBeforeStop();

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onContentChanged();

    void onCreatedLate();

    void onDestroyView();

    void onDetach();

    void onPause();

    void onPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onPreCreate();

    void onPreCreated();

    void onRestoreState();

    void onSaveState();

    void onStart();

    void onStop();

    void onWindowFocus();
}
