/*
 * Adapts the callback-style IFetchCategoryEffectListener to a suspended coroutine by resuming the
 * held cancellable continuation when the category fetch reports back.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;

public final class CategoryCacheCallback implements IFetchCategoryEffectListener {
    public final CancellableContinuation<CategoryPageModel> $this_suspendCancellableCoroutine;

    public CategoryCacheCallback(CancellableContinuationImpl cancellableContinuation) {
        this.$this_suspendCancellableCoroutine = cancellableContinuation;
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        Continuation continuation = this.$this_suspendCancellableCoroutine;
        Result2.constructor_impl(null);
        // Failure resumes with null rather than an exception, so the awaiting caller just gets no
        // page and the ExceptionResult is dropped.
        continuation.resumeWith(null);
    }

    @Override
    public final void onSuccess(CategoryPageModel categoryPageModel) {
        Continuation continuation = this.$this_suspendCancellableCoroutine;
        // The value returned by constructor_impl is not used; the page model itself is passed to
        // resumeWith.
        Result2.constructor_impl(categoryPageModel);
        continuation.resumeWith(categoryPageModel);
    }
}
