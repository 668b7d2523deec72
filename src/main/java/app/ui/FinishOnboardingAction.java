/*
 * Final onboarding action: it opens the management page built from the step fragment's view-model
 * page parameters, then closes the onboarding flow, issuing the open request before the close.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishOnboardingAction extends LambdaBase implements Function0 {
    public final PcsOnboardingStepFragment fragment;

    public FinishOnboardingAction(PcsOnboardingStepFragment pcsOnboardingStepFragment) {
        super(0);
        this.fragment = pcsOnboardingStepFragment;
    }

    @Override 
    public final Object invoke() {
        Gson gson = OptinNavigator.gson;
        OptinNavigator.openManagementPage(this.fragment.getVm11().getPageParams());
        this.fragment.closeOnboarding();
        return Unit.INSTANCE;
    }
}
