/*
 * Sends a resource load to a continuation whose value is itself a Result. On success it resumes
 * with a successful Result holding the list paired with its hasMore flag. On error it resumes with
 * a failure Result holding the error's cause, or a new "network error" exception when there is no
 * cause. Because the failure sits inside the value, the waiting coroutine gets it as data rather
 * than as a thrown exception.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.List;

import kotlin.Pair;

public final class ResourcePairCallback implements InspirationResultCallback<ResourceItem> {
    public final CancellableContinuation3<Result2<? extends Pair<? extends List<? extends ResourceItem>, Boolean>>> continuation;

    public ResourcePairCallback(CancellableContinuation2 cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onSuccess(List<? extends ResourceItem> list, boolean hasMore) {
        CancellableContinuation3<Result2<? extends Pair<? extends List<? extends ResourceItem>, Boolean>>> cancellableContinuation = this.continuation;
        // For example, a list of 20 items with more pages becomes Pair(list, true).
        Pair pair = new Pair(list, hasMore);
        Result2.constructor_impl(pair);
        // Boxing is needed because the continuation's value type is a Result, which must travel as
        // an object here.
        Result2 boxedResult = Result2.box_impl(pair);
        Result2.constructor_impl(boxedResult);
        cancellableContinuation.resumeWith(boxedResult);
    }

    @Override
    public final void onError(ResourceError error) {
        CancellableContinuation3<Result2<? extends Pair<? extends List<? extends ResourceItem>, Boolean>>> cancellableContinuation = this.continuation;
        Exception exception = error.cause;
        if (exception == null) {
            // A missing cause is replaced by a generic exception, so the failure Result always
            // holds a non-null throwable.
            exception = new Exception("network error");
        }
        ResultFailure resultFailure = new ResultFailure(exception);
        Result2.constructor_impl(resultFailure);
        Result2 boxedResult = Result2.box_impl(resultFailure);
        Result2.constructor_impl(boxedResult);
        cancellableContinuation.resumeWith(boxedResult);
    }

    @Override
    public final void onStart() {
    }
}
