/*
 * Reloads the continue page by resetting view model state and then launching
 * GetSmbOptInProgressAction in the view model's coroutine scope with a ContinueLoadErrorHandler.
 * That handler's error state carries a new ContinueLoadAction as its retry, so a failed load can
 * be retried any number of times.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingContinueFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContinueLoadAction extends LambdaBase implements Function0 {
    public final PcsOnboardingContinueFragment fragment;

    public ContinueLoadAction(PcsOnboardingContinueFragment pcsonboardingcontinuefragment) {
        super(0);
        fragment = pcsonboardingcontinuefragment;
    }

    @Override
    public final Object invoke() {
        // The reset runs before the launch, so it comes before anything the new load writes to the
        // state.
        fragment.getViewModel().resetState();
        PcsOnboardingContinueFragment continueFragment = fragment;
        PcsOnboardingVM viewModel = continueFragment.getViewModel();
        ContinueLoadErrorHandler errorHandler = new ContinueLoadErrorHandler(continueFragment);
        // viewModelScope cancels this work when the view model is cleared, so the load cannot
        // outlive its view model.
        CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                new GetSmbOptInProgressAction(viewModel, errorHandler, null), 3);
        return Unit.INSTANCE;
    }
}
