/*
 * Error callback for the onboarding front fragment. It hides the loading indicator and passes the
 * error to the view model, together with a retry action bound to the same fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.stateful.PcsOnboardingFrontFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsOnboardingErrorHandler extends Lambda implements Function1 {
    public final PcsOnboardingFrontFragment fragment;

    public PcsOnboardingErrorHandler(PcsOnboardingFrontFragment pcsOnboardingFrontFragment) {
        super(1);
        this.fragment = pcsOnboardingFrontFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Throwable; any other type fails the cast.
        Throwable it = (Throwable) obj;
        this.fragment.hideLoading();
        this.fragment.getViewModel().showError(it, new PcsOnboardingRetryAction(this.fragment));
        return Unit.INSTANCE;
    }
}
