package com.ss.android.ugc.aweme.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.ui.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activities in the order they were created, the last on top; each leaves the stack when
 * it is destroyed. The stack follows the application's activity callbacks from its first use on.
 */
public final class ActivityStack {
    private static final List<Activity> STACK = new ArrayList<>();
    private static boolean registered;

    private ActivityStack() {
    }

    private static synchronized void ensureRegistered() {
        if (registered) {
            return;
        }
        Context context = AppContextHolder.getAppContext();
        if (!(context instanceof Application)) {
            return;
        }
        registered = true;
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (ActivityStack.class) {
                    STACK.remove(activity);
                    STACK.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ActivityStack.class) {
                    STACK.remove(activity);
                }
            }
        });
    }

    /** The activities, bottom first. */
    public static synchronized Activity[] getActivityStack() {
        ensureRegistered();
        return STACK.toArray(new Activity[0]);
    }

    /** The top activity, or null. */
    public static synchronized Activity getTopActivity() {
        ensureRegistered();
        return STACK.isEmpty() ? null : STACK.get(STACK.size() - 1);
    }

    /** The topmost activity that is neither finishing nor destroyed, or null. */
    public static synchronized Activity getValidTopActivity() {
        ensureRegistered();
        for (int i = STACK.size() - 1; i >= 0; i--) {
            Activity activity = STACK.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }
}
