/*
 * Implements the comment API by forwarding both calls to the shared CommentApiV2 instance.
 * Publishing is wrapped in method-id recording when that is switched on.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.comment.model.CommentResponse;
import com.ss.android.ugc.aweme.commentv2.commentlist.CommentApiV2;

public final class CommentFetcher implements CommentApi2 {
    @Override
    public final Object fetchCommentList(String awemeId, String nextCursor, boolean isFirstPage, SuspendContinuation<? super CommentResponse> cont) {
        return CommentApiV2.api.fetchCommentList(awemeId, nextCursor, isFirstPage, cont);
    }

    @Override
    public final Object publishComment(String text, String awemeId, String replyedId, boolean forcePost, SuspendContinuation<? super CommentResponse> cont) {
        // The recording check runs before the publish call, so the flush after the call fires only
        // when recording was on at the start.
        boolean recording = MethodIDManager.shouldRecord(202495);
        Object response = CommentApiV2.api.publishComment(text, awemeId, replyedId, forcePost, cont);
        if (recording) {
            MethodIDManager.flush();
        }
        return response;
    }
}
