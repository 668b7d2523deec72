/*
 * Retry action for the onboarding fragment. It asks the view model to reload, then installs a
 * fresh error handler so that a later failure again offers retry.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.stateful.PcsOnboardingFrontFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PcsOnboardingRetryAction extends Lambda implements Function0 {
    public final PcsOnboardingFrontFragment fragment;

    public PcsOnboardingRetryAction(PcsOnboardingFrontFragment pcsOnboardingFrontFragment) {
        super(0);
        this.fragment = pcsOnboardingFrontFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().reload();
        PcsOnboardingFrontFragment pcsOnboardingFrontFragment = this.fragment;
        // The handler and the retry action create each other anew, so every error-and-retry cycle
        // builds its own pair of objects.
        pcsOnboardingFrontFragment.getViewModel().setErrorHandler(new PcsOnboardingErrorHandler(pcsOnboardingFrontFragment));
        return Unit.INSTANCE;
    }
}
