/*
 * Activity source that prefers the activity given at construction. Otherwise it asks the global
 * share host for the current activity, and returns null if neither is available.
 */
package app.ui;

import android.app.Activity;

public final class CurrentActivityProvider implements ActivityProviderSource {

    public final Activity activity;

    public CurrentActivityProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Activity get() {
        Activity activity = this.activity;

        if (activity == null) {
            ShareHost2 shareHost = ShareGlobals.shareConfig;
            activity = shareHost == null ? null : shareHost.getCurrentActivity();
        }

        return activity;
    }
}
