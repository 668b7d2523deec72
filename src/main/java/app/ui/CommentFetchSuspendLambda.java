/*
 * Hands a loaded comment page to the controller from a coroutine step. It captures the page, the
 * paging tokens, the sort key, the request params and a continuation, and invokeSuspend forwards
 * them to handleLoadedList between the trace begin and end calls. create clones the captured
 * fields onto a new completion, and invoke runs that clone synchronously because no step here
 * suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentItemList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentSortListVM$fetchCommentList$6$2$1", f = "CommentListAssemVM.kt", l = {}, m = "invokeSuspend")
public final class CommentFetchSuspendLambda extends SuspendLambda implements Function2 {
    public final CommentListController presenter;
    public final CommentItemList itemList;
    public final boolean isRefresh;
    public final String awemeId;
    public final String sortKey;
    public final CommentRequestParams params;
    public final String pageToken;
    public final String nextToken;
    public final Continuation<ApiResult<CommentRequestParams>> continuation;
    // Read at execution time: invokeSuspend passes countHolder.element as it stands then, so
    // updates made after construction are seen.
    public final IntHolder countHolder;
    public final int pageNumber;

    public CommentFetchSuspendLambda(CommentListController presenter,
                                     CommentItemList itemList,
                                     boolean isRefresh,
                                     String awemeId,
                                     String sortKey,
                                     CommentRequestParams params,
                                     String pageToken,
                                     String nextToken,
                                     Continuation<? super ApiResult<CommentRequestParams>> continuation,
                                     IntHolder countHolder,
                                     int pageNumber,
                                     Continuation<? super CommentFetchSuspendLambda> completion) {
        super(2, completion);
        this.presenter = presenter;
        this.itemList = itemList;
        this.isRefresh = isRefresh;
        this.awemeId = awemeId;
        this.sortKey = sortKey;
        this.params = params;
        this.pageToken = pageToken;
        this.nextToken = nextToken;
        this.continuation = (Continuation<ApiResult<CommentRequestParams>>) (Continuation) continuation;
        this.countHolder = countHolder;
        this.pageNumber = pageNumber;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored and only the completion changes, so every instance created
        // here forwards the same captured data.
        return (Continuation<Unit>) (Continuation) new CommentFetchSuspendLambda(presenter, itemList, isRefresh, awemeId,
                sortKey, params, pageToken, nextToken, continuation, countHolder, pageNumber, (Continuation<? super CommentFetchSuspendLambda>) (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Starts the fresh instance with Unit as its resume value, which is not a failure, so
        // throwOnFailure passes and the body runs right away.
        return ((ContinuationImpl) (Object) create(value, (Continuation) completion))
                .invokeSuspend((Object) Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CommentSortListVM@b6be.fetchCommentList$6$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value is rethrown here, so handleLoadedList is not called and
        // TraceLogger.end is not reached.
        ResultUtils.throwOnFailure(result);
        presenter.handleLoadedList(itemList, isRefresh, awemeId, sortKey, params, pageToken, nextToken, continuation, countHolder.element, pageNumber);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CommentSortListVM@b6be.fetchCommentList$6$2$1");
        return unit;
    }
}
