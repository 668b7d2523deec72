/*
 * Error callback for the form fragment. It casts the argument to Throwable and sets the view
 * model's error state with a new FormCompleteAction as the retry. Unlike the continue-page
 * handlers, it schedules no layout refresh.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingFormFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FormSubmitErrorHandler extends LambdaBase implements Function1 {
    public final PcsOnboardingFormFragment fragment;

    public FormSubmitErrorHandler(PcsOnboardingFormFragment pcsonboardingformfragment) {
        super(1);
        fragment = pcsonboardingformfragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        fragment.getViewModel().setErrorState(throwable, new FormCompleteAction(fragment));
        return Unit.INSTANCE;
    }
}
