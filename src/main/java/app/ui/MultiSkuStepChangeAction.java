/*
 * Submits the multi-SKU fragment's DM, alert, follow and terms flags, in that order, without the
 * panel check or view refresh done by the continue action.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.stateful.PcsOnboardingMultiSKUFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiSkuStepChangeAction extends Lambda implements Function0<Unit> {
    public final PcsOnboardingMultiSKUFragment fragment;

    public MultiSkuStepChangeAction(PcsOnboardingMultiSKUFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        PcsOnboardingMultiSKUFragment pcsOnboardingMultiSKUFragment = fragment;
        // The flags are read at invoke time, so toggles made after construction are included.
        pcsOnboardingMultiSKUFragment.submitOptIn(pcsOnboardingMultiSKUFragment.dmOptIn, pcsOnboardingMultiSKUFragment.alertOptIn, pcsOnboardingMultiSKUFragment.followOptIn, pcsOnboardingMultiSKUFragment.termsOptIn);
        return Unit.INSTANCE;
    }
}
