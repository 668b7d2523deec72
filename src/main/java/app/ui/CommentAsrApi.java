/*
 * Implements AsrApi by passing the comment id and the caller's continuation straight to
 * CommentApiV2.INSTANCE.fetchAsrResult and returning its result.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.audio.model.CommentASRResponse;
import com.ss.android.ugc.aweme.commentv2.commentlist.CommentApiV2;

public final class CommentAsrApi implements AsrApi {
    @Override
    public final Object fetchAsrResult(long commentId, Continuation<? super CommentASRResponse> continuation) {
        return CommentApiV2.INSTANCE.fetchAsrResult(commentId, continuation);
    }
}
