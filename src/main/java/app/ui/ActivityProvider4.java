/*
 * Resolves an Activity for a SaveOptionView at call time. It returns the view's own context when
 * that context is an Activity, and otherwise returns ActivityTracker's current activity.
 */
package app.ui;

import android.app.Activity;

public final class ActivityProvider4 implements ActivityProviderSource {
    @Override
    public final Activity get() {
        return (owner.getContext() == null
                || !(owner.getContext() instanceof Activity))
                ? ActivityTracker.getCurrentActivity() : (Activity) owner.getContext();
    }

    public final SaveOptionView owner;

    public ActivityProvider4(SaveOptionView saveOptionView) {
        super();
        this.owner = saveOptionView;
    }
}
