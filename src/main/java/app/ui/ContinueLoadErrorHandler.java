/*
 * Error callback for the continue page's load. It schedules a layout refresh on the fragment, then
 * sets the error state with a fresh ContinueLoadAction as the retry.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingContinueFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContinueLoadErrorHandler extends LambdaBase implements Function1 {
    public final PcsOnboardingContinueFragment fragment;

    public ContinueLoadErrorHandler(PcsOnboardingContinueFragment pcsonboardingcontinuefragment) {
        super(1);
        fragment = pcsonboardingcontinuefragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Throwable throws ClassCastException here.
        Throwable throwable = (Throwable) obj;
        fragment.scheduleLayoutRefresh();
        fragment.getViewModel().setErrorState(throwable, new ContinueLoadAction(fragment));
        return Unit.INSTANCE;
    }
}
