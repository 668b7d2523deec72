/*
 * Carries the context of a failed comment fetch into a coroutine step. create copies every
 * captured field into a new instance bound to the given completion and ignores its value argument.
 * invoke builds that instance and runs invokeSuspend directly with Unit. The body has no
 * suspension point, so it never returns the suspended marker: it either returns Unit or throws.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

/**
 * Suspend lambda that reports a comment list load failure to the controller via
 * `handleLoadError`.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentSortListVM$fetchCommentList$6$3$1", f = "CommentListAssemVM.kt", l = {}, m = "invokeSuspend")
public final class CommentFetchErrorSuspendLambda extends SuspendLambda implements Function2 {
    public final CommentListController presenter;
    public final Throwable error;
    public final boolean isRefresh;
    // Passed through to handleLoadError unchanged; it is separate from the completion this lambda
    // reports back to.
    public final Continuation<ApiResult<CommentRequestParams>> continuation;
    public final String sortKey;
    public final int pageNumber;

    public CommentFetchErrorSuspendLambda(CommentListController presenter,
                                          Throwable error,
                                          boolean isRefresh,
                                          Continuation<? super ApiResult<CommentRequestParams>> continuation,
                                          String sortKey,
                                          int pageNumber,
                                          Continuation<? super CommentFetchErrorSuspendLambda> completion) {
        super(2, completion);
        this.presenter = presenter;
        this.error = error;
        this.isRefresh = isRefresh;
        this.continuation = (Continuation<ApiResult<CommentRequestParams>>) (Continuation) continuation;
        this.sortKey = sortKey;
        this.pageNumber = pageNumber;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CommentFetchErrorSuspendLambda(presenter, error, isRefresh, continuation,
                sortKey, pageNumber, (Continuation<? super CommentFetchErrorSuspendLambda>) (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ContinuationImpl) (Object) create(value, (Continuation) completion))
                .invokeSuspend((Object) Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The trace section is closed only on a normal return: if throwOnFailure or
        // handleLoadError throws, TraceLogger.end is not reached.
        TraceLogger.begin("CommentSortListVM@b6be.fetchCommentList$6$3$1");
        // The result is not used, since this body never suspends.
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value is rethrown here, before the controller is called.
        ResultUtils.throwOnFailure(result);
        presenter.handleLoadError(error, isRefresh, continuation, sortKey, pageNumber);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CommentSortListVM@b6be.fetchCommentList$6$3$1");
        return unit;
    }
}
