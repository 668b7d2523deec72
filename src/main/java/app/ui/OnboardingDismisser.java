/*
 * FlowTask whose run finishes the Activity that hosts the captured onboarding assem; prepare does
 * nothing.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.pipo.ttpay.onboarding.TTPayOnboardingAssem;

import kotlin.Unit;

public final class OnboardingDismisser implements FlowTask {
    public final TTPayOnboardingAssem assem;

    @Override
    public final void run() {
        TTPayOnboardingAssem assem = this.assem;
        try {
            // When no Activity is found, nothing is finished; any throwable from the lookup or
            // finish is caught and wrapped in a ResultFailure instead of leaving run.
            Activity activity = FragmentUtils2.findActivity(assem);
            Unit unit;
            if (activity != null) {
                activity.finish();
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            Result2.constructor_impl(unit);
            return;
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
            return;
        }
    }

    public OnboardingDismisser(TTPayOnboardingAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void prepare() {
    }
}
