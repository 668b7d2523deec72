/*
 * Relays the activity lifecycle callbacks to the static hooks in AbTestLifecycleHub.MaskCallbacks.
 * The post-create callback is the exception: it hands the activity to
 * ContentFrameWrapper.wrapContentView instead. Once an instance is registered with an Application,
 * that application's activity events pass through these hooks. The class keeps no state of its
 * own.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleForwarder2 implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AbTestLifecycleHub.MaskCallbacks.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public final void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        // Runs after the activity's onCreate has finished, so any content view set in onCreate is
        // already in place when it is wrapped.
        ContentFrameWrapper.wrapContentView(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        AbTestLifecycleHub.MaskCallbacks.onActivityPaused(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        AbTestLifecycleHub.MaskCallbacks.onActivityStarted(activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        AbTestLifecycleHub.MaskCallbacks.onActivityDestroyed(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        AbTestLifecycleHub.MaskCallbacks.onActivityStopped(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        AbTestLifecycleHub.MaskCallbacks.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        AbTestLifecycleHub.MaskCallbacks.onActivityResumed(activity);
    }
}
