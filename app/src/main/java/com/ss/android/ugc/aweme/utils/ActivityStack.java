package com.ss.android.ugc.aweme.utils;

import android.app.Activity;

import app.ui.ActivityStack2;
import app.ui.ScenePageHost;

/**
 * The app's open activities, as {@link ActivityStack2} reads them from the process.
 */
public final class ActivityStack {
    private ActivityStack() {
    }

    /** The open activities. */
    public static Activity[] getActivityStack() {
        ScenePageHost[] hosts = ActivityStack2.getActivities();
        Activity[] activities = new Activity[hosts.length];
        for (int i = 0; i < hosts.length; i++) {
            activities[i] = hosts[i].getActivity();
        }
        return activities;
    }

    /** The top activity, or null. */
    public static Activity getTopActivity() {
        return ActivityStack2.getTopActivity();
    }

    /** The top activity when it is not destroyed, or null (ActivityStack2 leaves out finishing ones). */
    public static Activity getValidTopActivity() {
        Activity activity = ActivityStack2.getTopActivity();
        return activity != null && !activity.isDestroyed() ? activity : null;
    }
}
