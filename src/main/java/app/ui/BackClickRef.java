/*
 * Bound zero-argument function for a FailedReviewViewModel. Invoking it logs "backClick()",
 * launches a BackClickCoroutine in the view model's viewModelScope and returns Unit.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackClickRef extends FunctionReferenceBase implements Function0 {
    public BackClickRef(Object obj) {
        // Hands arity 0, the receiver, the target class and the method's name and JVM signature to
        // FunctionReferenceBase.
        super(0, obj, FailedReviewViewModel.class, "backClick", "backClick()V", 0);
    }

    @Override
    public final Object invoke() {
        FailedReviewViewModel failedReviewViewModel = (FailedReviewViewModel) this.receiver;
        // getClass() throws NullPointerException on a null receiver before anything is logged or
        // launched.
        failedReviewViewModel.getClass();
        EffectLogger.log("FailedReviewViewModel", "backClick()");
        CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(failedReviewViewModel), null, null, new BackClickCoroutine(failedReviewViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
