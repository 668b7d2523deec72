/*
 * Handles a tap on the recommended option. It records "recommended" as the default tab and reports
 * the click. It then either shows the DM status panel, or refreshes the view and submits opt-in
 * flags derived from the current step index.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingConfigFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigRecommendedAction extends Lambda implements Function0<Unit> {
    public final PcsOnboardingConfigFragment fragment;

    public ConfigRecommendedAction(PcsOnboardingConfigFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.getVm().defaultTab = "recommended";
        String showEntrance = fragment.getVm().getPageParams().getShowEntrance();
        int hasInferredIndustry = LiveUtilsKt.isTrue(SmbOptInUtilKt.hasInferredIndustry(fragment.getVm().getResponseData())) ? 1 : 0;
        String onboardingType = fragment.getVm().getOnboardingType();
        int hasDmQualification = LiveUtilsKt.isTrue(SmbOptInUtilKt.hasDmQualification(fragment.getVm().getResponseData())) ? 1 : 0;
        OnboardingAnalytics.reportShowcaseConfig("click", showEntrance, onboardingType, fragment.getVm().defaultTab, hasInferredIndustry, hasDmQualification, LiveUtilsKt.isTrue(SmbOptInUtilKt.hasCompletedVerification(fragment.getVm().getResponseData())) ? 1 : 0, "create_now");
        PcsOnboardingVM vm = fragment.getVm();
        int stepIndex = fragment.getVm().stepIndex;
        // The panel is shown only on the first step (stepIndex 0, so stepIndex + 1 == 1), when
        // skipping is off and the state says not everyone can send DMs; every other case submits
        // directly.
        if (stepIndex + 1 == 1 && !vm.skipEnabled && !((PcsOnboardingVmState) vm.getState()).canEveryoneSendDm) {
            fragment.showDmStatusPanel();
        } else {
            fragment.refreshView();
            PcsOnboardingStepFragment pcsOnboardingStepFragment = fragment;
            // The first two flags mark the current step: stepIndex 0 gives (true, false, false,
            // false), stepIndex 1 gives (false, true, false, false), and any other index makes
            // both false.
            pcsOnboardingStepFragment.submitOptIn(pcsOnboardingStepFragment.getVm().stepIndex + 1 == 1, fragment.getVm().stepIndex + 1 == 2, false, false);
        }
        return Unit.INSTANCE;
    }
}
