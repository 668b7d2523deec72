/*
 * Bound zero-argument function for a FailedReviewViewModel. It logs "delete click", starts
 * DeleteClickCoroutine in viewModelScope and reports a "delete" page click using initData.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteClickRef extends FunctionReferenceBase implements Function0 {
    public DeleteClickRef(Object obj) {
        super(0, obj, FailedReviewViewModel.class, "deleteClick", "deleteClick()V", 0);
    }

    @Override
    public final Object invoke() {
        FailedReviewViewModel failedReviewViewModel = (FailedReviewViewModel) this.receiver;
        // getClass() makes a null receiver fail with NullPointerException before the log line.
        failedReviewViewModel.getClass();
        EffectLogger.log("FailedReviewViewModel", "delete click");
        CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(failedReviewViewModel), null, null, new DeleteClickCoroutine(failedReviewViewModel, null), 3);
        EffectLogger.reportPageClick(failedReviewViewModel.initData, "delete");
        return Unit.INSTANCE;
    }
}
