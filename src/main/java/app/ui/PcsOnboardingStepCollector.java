/*
 * Flow collector for an onboarding step fragment that reacts only to DmUpdateResult values. Either
 * outcome clears the action button's loading state, and success also marks the view model loaded
 * and runs the supplied callback. Other result types pass through with no effect.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PcsOnboardingStepCollector<T> implements FlowCollector {
    public final PcsOnboardingStepFragment<T> fragment;
    public final Function0<Unit> onSuccess;

    public PcsOnboardingStepCollector(PcsOnboardingStepFragment<T> pcsOnboardingStepFragment, Function0<Unit> function0) {
        this.fragment = pcsOnboardingStepFragment;
        this.onSuccess = function0;
    }

    @Override
    public final Object emit(Object obj, Continuation ks) {
        OnboardingResult onboardingResult = (OnboardingResult) obj;
        // Other OnboardingResult subtypes are ignored; a value that is not an OnboardingResult
        // fails the cast.
        if (onboardingResult instanceof DmUpdateResult) {
            if (((DmUpdateResult) onboardingResult).isSuccess) {
                LoadingButton button = this.fragment.actionButton;
                // The button may be null, and loading is then simply not cleared.
                if (button != null) {
                    button.setLoading(false);
                }
                // This flag is set before onSuccess runs, so the callback already sees the view
                // model marked loaded.
                this.fragment.getViewModel().isLoaded = true;
                this.onSuccess.invoke();
            } else {
                LoadingButton button2 = this.fragment.actionButton;
                if (button2 != null) {
                    button2.setLoading(false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
