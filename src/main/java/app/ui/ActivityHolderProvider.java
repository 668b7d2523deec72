/*
 * Activity source that always returns the activity given at construction, which may be null.
 */
package app.ui;

import android.app.Activity;

public final class ActivityHolderProvider implements ActivityProviderSource {

    public final Activity activity;

    public ActivityHolderProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Activity get() {
        return this.activity;
    }
}
