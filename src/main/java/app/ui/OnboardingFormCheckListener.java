/*
 * Keeps the form fragment's formReady flag in step with a checkbox and passes the same checked
 * value to the step fragment's static notifyPanelState.
 */
package app.ui;

import android.widget.CompoundButton;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingFormFragment;

public final class OnboardingFormCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PcsOnboardingFormFragment fragment;

    public OnboardingFormCheckListener(PcsOnboardingFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // formReady is updated first, so it already holds the new value when notifyPanelState
        // runs.
        fragment.formReady = isChecked;
        PcsOnboardingStepFragment.notifyPanelState(this.fragment, isChecked);
    }
}
