/*
 * Turns the category-effect fetch callbacks into a resumption of the held cancellable
 * continuation, so a suspended caller receives the fetched page.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;

public final class CategoryEffectFetchCallback implements IFetchCategoryEffectListener {
    public final CancellableContinuation<CategoryPageModel> $this_suspendCancellableCoroutine;

    public CategoryEffectFetchCallback(CancellableContinuationImpl cancellableContinuation) {
        this.$this_suspendCancellableCoroutine = cancellableContinuation;
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        Continuation continuation = this.$this_suspendCancellableCoroutine;
        Result2.constructor_impl(null);
        // A failure resumes with null instead of throwing, so the caller cannot tell a failed
        // fetch from an empty result, and the ExceptionResult is discarded.
        continuation.resumeWith(null);
    }

    @Override
    public final void onSuccess(CategoryPageModel categoryPageModel) {
        Continuation continuation = this.$this_suspendCancellableCoroutine;
        // The page model goes straight into resumeWith; the result of constructor_impl is ignored.
        Result2.constructor_impl(categoryPageModel);
        continuation.resumeWith(categoryPageModel);
    }
}
