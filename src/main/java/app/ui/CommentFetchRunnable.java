/*
 * Delivers a fetched comment page to the controller on whatever thread runs it. The constructor
 * only captures the page, the paging tokens, the request context and the continuation. run
 * forwards them to handleLoadedList inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentItemList;

/**
 * Runnable that hands a loaded comment list to the controller, swallowing ignorable errors.
 */
public final class CommentFetchRunnable implements Runnable {
    public final CommentListController presenter;
    public final CommentItemList itemList;
    public final boolean isRefresh;
    public final String awemeId;
    public final String sortKey;
    public final CommentRequestParams params;
    public final String pageToken;
    public final String nextToken;
    public final Continuation<ApiResult<CommentRequestParams>> continuation;
    /**
     * Shared mutable holder: run reads element when it executes, not when the runnable is built,
     * so a change made in between is what the controller receives.
     */
    public final IntHolder countHolder;
    public final int pageNumber;

    public CommentFetchRunnable(CommentListController presenter,
                                CommentItemList itemList,
                                boolean isRefresh,
                                String awemeId,
                                String sortKey,
                                CommentRequestParams params,
                                String pageToken,
                                String nextToken,
                                Continuation<? super ApiResult<CommentRequestParams>> continuation,
                                IntHolder countHolder,
                                int pageNumber) {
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
    public final void run() {
        TraceLogger.begin("CommentSortListVM@b6be.fetchCommentList$6$2$msg$1");
        try {
            presenter.handleLoadedList(itemList, isRefresh, awemeId, sortKey, params, pageToken, nextToken, continuation, countHolder.element, pageNumber);
        } catch (Throwable e) {
            // An ignorable throwable is dropped and the trace end below still runs; any other
            // throwable is rethrown at once, which skips TraceLogger.end.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("CommentSortListVM@b6be.fetchCommentList$6$2$msg$1");
    }
}
