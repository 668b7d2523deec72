/*
 * Continues the multi-SKU step. It calls getStepTitles with "choose_tool", then either shows the
 * DM status panel, or refreshes the view and submits the four opt-in flags held on the fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.stateful.PcsOnboardingMultiSKUFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiSkuContinueAction extends Lambda implements Function0<Unit> {
    public final PcsOnboardingMultiSKUFragment fragment;

    public MultiSkuContinueAction(PcsOnboardingMultiSKUFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.getStepTitles("choose_tool");
        PcsOnboardingVM vm = fragment.getVm();
        // The panel is shown only when DM opt-in is chosen, skipping is off and the state says not
        // everyone can send DMs; otherwise the choices are submitted as they are.
        if (fragment.dmOptIn && !vm.skipEnabled && !((PcsOnboardingVmState) vm.getState()).canEveryoneSendDm) {
            fragment.showDmStatusPanel();
        } else {
            fragment.refreshView();
            PcsOnboardingMultiSKUFragment pcsOnboardingMultiSKUFragment = fragment;
            pcsOnboardingMultiSKUFragment.submitOptIn(pcsOnboardingMultiSKUFragment.dmOptIn, pcsOnboardingMultiSKUFragment.alertOptIn, pcsOnboardingMultiSKUFragment.followOptIn, pcsOnboardingMultiSKUFragment.termsOptIn);
        }
        return Unit.INSTANCE;
    }
}
