/*
 * Applies an activity transition when the tracked activity closes, and takes the transition type
 * from the registry or from the activity itself. Both onActivityPreDestroy and finish get the type
 * from getResultCode. Pre-destroy passes true and runs only once per tracker, guarded by
 * closeNotified. Finish passes false and applies the transition on every call. The activity comes
 * from the weak reference that ActivityRefHolder keeps, so nothing happens once that reference is
 * cleared or its activity is collected.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.ies.foundation.activity.BaseActivity;

import java.lang.ref.Reference;

public final class ActivityCloseTracker extends ActivityRefHolder {
    /**
     * Set after the first pre-destroy callback. It is volatile so that a write on one thread is
     * seen on others.
     */
    public volatile boolean closeNotified;

    /**
     * Returns the type of the first TransitionConfig2 in the registry. Otherwise it asks the live
     * activity, and returns -1 if neither gives a value.
     */
    public final int getResultCode() {
        int type = -1;
        for (BtmConfigContract btmConfigContract : getRegistry().getItems()) {
            TransitionConfig2 transitionConfig2 = btmConfigContract instanceof TransitionConfig2 ? ((TransitionConfig2) btmConfigContract) : null;
            if (transitionConfig2 != null) {
                return transitionConfig2.type;
            }
        }
        Reference reference = activityRef;
        if (reference != null) {
            BaseActivity baseActivity = (BaseActivity) reference.get();
            if (baseActivity != null) {
                // The getter's result is read only when it is non-null, so a null result leaves
                // the -1 default.
                Object runWithLifecycle = LifecycleUtils4.runWithLifecycle(baseActivity, ActivityAction.GET_INTENT, new ActivityTranslationTypeGetter(baseActivity));
                if (runWithLifecycle != null) {
                    type = ((Integer) runWithLifecycle).intValue();
                }
            }
        }
        return type;
    }

    @Override
    public final void onActivityPreDestroy(BaseActivity activity) {
        if (!closeNotified) {
            Reference reference = activityRef;
            if (reference != null) {
                Activity activity2 = (Activity) reference.get();
                if (activity2 != null) {
                    ActivityTransitionHelper activityTransitionHelper = ActivityTransitionHelper.instance;
                    int resultCode = getResultCode();
                    activityTransitionHelper.getClass();
                    ActivityTransitionHelper.applyActivityTransition(activity2, true, resultCode);
                }
            }
            // Set even when the activity was already gone, so later pre-destroy calls never retry.
            closeNotified = true;
        }
    }

    @Override
    public final void finish() {
        Reference reference = activityRef;
        if (reference != null) {
            Activity activity = (Activity) reference.get();
            if (activity != null) {
                ActivityTransitionHelper activityTransitionHelper = ActivityTransitionHelper.instance;
                int resultCode = getResultCode();
                activityTransitionHelper.getClass();
                ActivityTransitionHelper.applyActivityTransition(activity, false, resultCode);
            }
        }
    }
}
