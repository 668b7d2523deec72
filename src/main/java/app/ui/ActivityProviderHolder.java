/*
 * Holds one mutable static factory that builds RequestParams8 from an Activity.
 */
package app.ui;

import android.app.Activity;

public final class ActivityProviderHolder {
    public static ContextFactory<Activity> activityProvider;
}
