/*
 * Immutable holder pairing an Activity with an isResumed flag fixed at construction.
 */
package app.ui;

import android.app.Activity;

public final class ActivityState2 {
    public final Activity activity;
    public final boolean isResumed;

    public ActivityState2(Activity activity, boolean isResumed) {
        this.activity = activity;
        this.isResumed = isResumed;
    }
}
