/*
 * Retries the continue page's qualification request. It resets view model state and requests again
 * with a new ContinueSubmitErrorHandler, whose error state points back here, so each failure stays
 * retryable. Unlike ContinueClickAction, it reports nothing and shows no menu step.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingContinueFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContinueRetryAction extends LambdaBase implements Function0 {
    public final PcsOnboardingContinueFragment fragment;

    public ContinueRetryAction(PcsOnboardingContinueFragment pcsonboardingcontinuefragment) {
        super(0);
        fragment = pcsonboardingcontinuefragment;
    }

    @Override
    public final Object invoke() {
        fragment.getViewModel().resetState();
        PcsOnboardingContinueFragment continueFragment = fragment;
        continueFragment.getViewModel().requestQualification(new ContinueSubmitErrorHandler(continueFragment));
        return Unit.INSTANCE;
    }
}
