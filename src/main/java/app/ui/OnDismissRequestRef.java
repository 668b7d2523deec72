/*
 * Bound zero-argument function for a FailedReviewViewModel. It logs "onDismissRequest" and
 * launches DismissCoroutine2 in the view model's viewModelScope; unlike the other click references
 * it sends no click report.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnDismissRequestRef extends FunctionReferenceBase implements Function0 {
    public OnDismissRequestRef(Object obj) {
        super(0, obj, FailedReviewViewModel.class, "onDismissRequest", "onDismissRequest()V", 0);
    }

    @Override
    public final Object invoke() {
        FailedReviewViewModel failedReviewViewModel = (FailedReviewViewModel) this.receiver;
        // getClass() fails fast with NullPointerException on a null receiver.
        failedReviewViewModel.getClass();
        EffectLogger.log("FailedReviewViewModel", "onDismissRequest");
        CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(failedReviewViewModel), null, null, new DismissCoroutine2(failedReviewViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
