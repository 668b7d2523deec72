/*
 * Bound zero-argument function for a FailedReviewViewModel. It logs "editClick", launches
 * FailedReviewEditClickCoroutine in the view model's viewModelScope and reports an "edit" page
 * click with initData, returning Unit.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditClickRef extends FunctionReferenceBase implements Function0 {
    public EditClickRef(Object obj) {
        super(0, obj, FailedReviewViewModel.class, "editClick", "editClick()V", 0);
    }

    @Override
    public final Object invoke() {
        FailedReviewViewModel failedReviewViewModel = (FailedReviewViewModel) this.receiver;
        // A null receiver fails here with NullPointerException, before the log, launch or report.
        failedReviewViewModel.getClass();
        EffectLogger.log("FailedReviewViewModel", "editClick");
        CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(failedReviewViewModel), null, null, new FailedReviewEditClickCoroutine(failedReviewViewModel, null), 3);
        EffectLogger.reportPageClick(failedReviewViewModel.initData, "edit");
        return Unit.INSTANCE;
    }
}
