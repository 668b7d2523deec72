/*
 * Coroutine body that reports a failed comment list fetch to the view model. invoke builds a fresh
 * instance through create and runs it once; the body passes the stored error and the result
 * continuation to finishWithError. There is no suspension point, so the whole body finishes within
 * one invokeSuspend call and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.lemon.comment.viewmodel.CommentListAssemVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(
    c = "com.ss.android.ugc.aweme.lemon.comment.viewmodel.CommentListAssemVM$fetchCommentList$1$3$1",
    f = "CommentListAssemVM.kt",
    l = {},
    m = "invokeSuspend"
)
public final class CommentListFetchErrorCoroutine extends SuspendLambda implements Function2 {
    public final CommentListAssemVM viewModel;
    public final Throwable error;
    // The continuation handed to finishWithError, separate from continuation2, which is this
    // coroutine's own completion.
    public final Continuation<ApiResult<TimestampHolder>> continuation;

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        TraceLogger.begin("CommentListAssemVM@3a88.fetchCommentList$1$3$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        this.viewModel.finishWithError(this.error, this.continuation);
        unit = Unit.INSTANCE;
        TraceLogger.end("CommentListAssemVM@3a88.fetchCommentList$1$3$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance bound to obj2 as completion; obj is not stored, since
        // create ignores its first argument.
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public CommentListFetchErrorCoroutine(CommentListAssemVM viewModel, Throwable error, Continuation<? super ApiResult<TimestampHolder>> continuation, Continuation<? super CommentListFetchErrorCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.viewModel = viewModel;
        this.error = error;
        this.continuation = (Continuation<ApiResult<TimestampHolder>>) (Continuation) continuation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the view model, error and result continuation into a new instance, so a rerun
        // never shares state with this one.
        return (Continuation<Unit>) (Continuation) new CommentListFetchErrorCoroutine(this.viewModel, this.error, this.continuation, (Continuation) continuation);
    }
}
