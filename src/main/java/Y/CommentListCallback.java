/*
 * Routes a comment-list fetch outcome back to the view model as a named action. The constructor
 * captures the page offset, view model and request key, and accept picks the handler by kind. Zero
 * offset marks a refresh and any other offset a load-more, so the action name differs. Success
 * sends the key paired with the result, while failure sends only the key.
 */
package Y;

import X.Consumer2;
import X.TraceLogger;

import com.ss.android.ugc.aweme.comment.viewmodel.CommentListViewModel;

import kotlin.Pair;

// Consumer whose behaviour is selected by kind: 0 handles a fetched page, 1 a failed fetch.
public class CommentListCallback implements Consumer2 {
    /**
     * Fixed at construction; values outside 0 and 1 make accept return without doing anything.
     */
    public final int kind;
    public long pageOffset;
    public Object viewModel;
    public String requestKey;

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0: onFetchCommentListSucceeded((CommentListCallback) this, result); return;
            case 1: onFetchCommentListFailed((CommentListCallback) this, result); return;
            default: return;
        }
    }

    public CommentListCallback(long offset, CommentListViewModel viewModel, String requestKey, int kind) {
        this.kind = kind;
        this.pageOffset = offset;
        this.viewModel = viewModel;
        this.requestKey = requestKey;
    }

    public static final void onFetchCommentListSucceeded(CommentListCallback self, Object result) {
        TraceLogger.begin("CommentListViewModel@4471.fetchCommentList$1");
        // For example, offset 0 dispatches REFRESH_COMMENT_LIST_SUCCESS and offset 20 dispatches
        // LOAD_MORE_COMMENT_LIST_SUCCESS.
        if (self.pageOffset == 0L) {
            ((CommentListViewModel) self.viewModel).dispatchResult(new Pair(self.requestKey, result), "REFRESH_COMMENT_LIST_SUCCESS");
        } else {
            ((CommentListViewModel) self.viewModel).dispatchResult(new Pair(self.requestKey, result), "LOAD_MORE_COMMENT_LIST_SUCCESS");
        }
        TraceLogger.end("CommentListViewModel@4471.fetchCommentList$1");
    }

    public static final void onFetchCommentListFailed(CommentListCallback self, Object result) {
        TraceLogger.begin("CommentListViewModel@4471.fetchCommentList$2");
        // The failure result itself is dropped here, so the view model learns only which request
        // failed.
        if (self.pageOffset == 0L) {
            ((CommentListViewModel) self.viewModel).dispatchResult(self.requestKey, "REFRESH_COMMENT_LIST_FAIL");
        } else {
            ((CommentListViewModel) self.viewModel).dispatchResult(self.requestKey, "LOAD_MORE_COMMENT_LIST_FAIL");
        }
        TraceLogger.end("CommentListViewModel@4471.fetchCommentList$2");
    }
}
