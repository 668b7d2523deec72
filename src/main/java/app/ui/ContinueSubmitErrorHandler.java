/*
 * Error callback for the continue page's qualification request. It casts the argument to
 * Throwable, schedules a layout refresh on the fragment, and sets the view model's error state
 * with ContinueRetryAction as the action to retry.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingContinueFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContinueSubmitErrorHandler extends LambdaBase implements Function1 {
    public final PcsOnboardingContinueFragment fragment;

    public ContinueSubmitErrorHandler(PcsOnboardingContinueFragment pcsonboardingcontinuefragment) {
        super(1);
        fragment = pcsonboardingcontinuefragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        fragment.scheduleLayoutRefresh();
        fragment.getViewModel().setErrorState(throwable, new ContinueRetryAction(fragment));
        return Unit.INSTANCE;
    }
}
