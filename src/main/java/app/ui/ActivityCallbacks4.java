/*
 * Keeps the app-wide activity state in ActivityHolder6 up to date. Resumed activities are added to
 * a shared set and removed again on pause, and the latest resumed one is held weakly as current. A
 * started-activity counter detects the switch between foreground and background. When the count
 * rises to 1 or falls to 0, the foreground flag flips and any callback set on the regression
 * holder is dispatched.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class ActivityCallbacks4 implements Application.ActivityLifecycleCallbacks {
    public static final ActivityCallbacks4 INSTANCE = new ActivityCallbacks4();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityHolder6.activities.remove(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Set<Activity> activities = ActivityHolder6.activities;
        // The Set contract already ignores a duplicate add; the check only skips a redundant call.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
        // A weak reference keeps the holder from keeping a finished activity alive.
        ActivityHolder6.current = new WeakReference<>(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityHolder6.startCount = ActivityHolder6.startCount + 1;
        // Only the first start after all activities were stopped counts: 0 → 1 fires, 1 → 2 does
        // not.
        if (ActivityHolder6.startCount == 1) {
            ActivityHolder6.foreground = true;
            RegressionHolder holder = ActivityHolder6.regression;
            new ForegroundDispatcher();
            RegressionCallback callback = holder.callback;
            if (callback != null) {
                ForegroundDispatcher.dispatch(callback);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityHolder6.startCount = ActivityHolder6.startCount - 1;
        // Fires only when the last started activity stops, for example 1 → 0.
        if (ActivityHolder6.startCount == 0) {
            ActivityHolder6.foreground = false;
            RegressionHolder holder = ActivityHolder6.regression;
            new BackgroundDispatcher();
            RegressionCallback callback = holder.callback;
            if (callback != null) {
                BackgroundDispatcher.dispatch(callback);
            }
        }
    }
}
