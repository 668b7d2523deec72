/*
 * Routes activity lifecycle callbacks to ActivityLifecycleDispatcher, including the pre- and post-
 * callbacks the platform adds from API 29. Pause, stop and destroy are dispatched from the post
 * variants. The plain variants dispatch those three only below API 29, where no post callbacks
 * arrive. Create, start and resume are forwarded from both the pre and the plain variants, with no
 * version check.
 */
package app.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

public final class ActivityLifecycleForwarder extends ActivityLifecycleAdapter2 {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityPreResumed(Activity activity) {
        // When the poster is enabled, the resume is posted as a runnable built with code 0 rather
        // than dispatched here. Otherwise it is dispatched at once.
        if (ActivityMainThreadPoster.isEnabled()) {
            ActivityMainThreadPoster.post(new ActivityLifecycleRunnable(0, activity, this));
        } else {
            ActivityLifecycleDispatcher.dispatchActivityResumed(activity);
        }

    }

    @Override
    public void onActivityPostDestroyed(Activity activity) {
        ActivityLifecycleDispatcher.dispatchActivityDestroyed(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // From API 29, onActivityPostDestroyed dispatches this event instead.
        if (Build.VERSION.SDK_INT < 29) {
            ActivityLifecycleDispatcher.dispatchActivityDestroyed(activity);
        }

    }

    @Override
    public void onActivityPreStarted(Activity activity) {
        ActivityLifecycleDispatcher.dispatchActivityStarted(activity);
    }

    @Override
    public void onActivityPostStopped(Activity activity) {
        ActivityLifecycleDispatcher.dispatchActivityStopped(activity);
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityLifecycleDispatcher.dispatchActivityResumed(activity);
    }

    @Override
    public void onActivityPostPaused(Activity activity) {
        ActivityLifecycleDispatcher.dispatchActivityPaused(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Same split as destroy: from API 29 the pause comes from onActivityPostPaused.
        if (Build.VERSION.SDK_INT < 29) {
            ActivityLifecycleDispatcher.dispatchActivityPaused(activity);
        }

    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityLifecycleDispatcher.dispatchActivityStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // From API 29 the stop comes from onActivityPostStopped.
        if (Build.VERSION.SDK_INT < 29) {
            ActivityLifecycleDispatcher.dispatchActivityStopped(activity);
        }

    }
}
