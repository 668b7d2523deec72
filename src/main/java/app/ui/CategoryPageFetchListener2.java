/*
 * Bridges the effect manager's category fetch callback into a suspended coroutine. On success it
 * resumes the continuation with the page model; on failure it resumes with a failure result that
 * wraps a RuntimeException.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;

public final class CategoryPageFetchListener2 implements IFetchCategoryEffectListener {
    public final Continuation<CategoryPageModel> continuation;

    public CategoryPageFetchListener2(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        Continuation<CategoryPageModel> continuation = this.continuation;
        // The exception message is String.valueOf of the result, so a null result gives the text
        // "null".
        RuntimeException exception = new RuntimeException(String.valueOf(exceptionResult));
        ResultFailure failure = new ResultFailure(exception);
        Result.constructor_impl(failure);
        continuation.resumeWith(failure);
    }

    @Override
    public final void onSuccess(Object obj) {
        Continuation<CategoryPageModel> continuation = this.continuation;
        Result.constructor_impl(obj);
        continuation.resumeWith(obj);
    }
}
