/*
 * Bound zero-argument function for a FailedReviewViewModel. It logs the confirm-delete click,
 * launches ConfirmDeleteCoroutine in the view model's viewModelScope, then reports a "delete"
 * dialog click with initData.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDeleteClickRef extends FunctionReferenceBase implements Function0 {
    public ConfirmDeleteClickRef(Object obj) {
        super(0, obj, FailedReviewViewModel.class, "confirmDeleteClick", "confirmDeleteClick()V", 0);
    }

    @Override
    public final Object invoke() {
        FailedReviewViewModel failedReviewViewModel = (FailedReviewViewModel) this.receiver;
        failedReviewViewModel.getClass();
        EffectLogger.log("FailedReviewViewModel", "confirmDeleteClick");
        CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(failedReviewViewModel), null, null, new ConfirmDeleteCoroutine(failedReviewViewModel, null), 3);
        // This is reported as a dialog click, whereas DeleteClickRef reports the same "delete"
        // label as a page click.
        EffectLogger.reportDialogClick(failedReviewViewModel.initData, "delete");
        return Unit.INSTANCE;
    }
}
