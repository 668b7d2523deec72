/*
 * Bound zero-argument function for a FailedReviewViewModel. It logs "keepClick", launches
 * KeepClickCoroutine in viewModelScope and reports a "keep" dialog click with initData.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KeepClickRef extends FunctionReferenceBase implements Function0 {
    public KeepClickRef(Object obj) {
        super(0, obj, FailedReviewViewModel.class, "keepClick", "keepClick()V", 0);
    }

    @Override
    public final Object invoke() {
        FailedReviewViewModel failedReviewViewModel = (FailedReviewViewModel) this.receiver;
        failedReviewViewModel.getClass();
        EffectLogger.log("FailedReviewViewModel", "keepClick");
        CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(failedReviewViewModel), null, null, new KeepClickCoroutine(failedReviewViewModel, null), 3);
        // Uses the dialog-click report, as ConfirmDeleteClickRef does for "delete".
        EffectLogger.reportDialogClick(failedReviewViewModel.initData, "keep");
        return Unit.INSTANCE;
    }
}
