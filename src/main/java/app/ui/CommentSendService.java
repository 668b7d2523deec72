/*
 * Defines a single entry point for sending a comment with text, mentions, images, audio, a sticker
 * or a reply target. The CommentResponse comes back through the continuation argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.AudioCommentModel;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentImageModel;
import com.ss.android.ugc.aweme.comment.model.CommentResponse;
import com.ss.android.ugc.aweme.comment.model.CommentStickerInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;

public interface CommentSendService extends Operator2 {

    /**
     * Returns Object with the continuation as the last parameter, so callers must handle the
     * result through that continuation type rather than a typed return value.
     */
    Object sendComment(Aweme aweme, String content, String replyId,
                       List<? extends TextExtraStruct> textExtras, List<CommentImageModel> images,
                       List<AudioCommentModel> audios, CommentStickerInfo sticker,
                       Comment replyComment, String extra, int sendType, int retryCount,
                       String scene, boolean isReply, int replyLevel, String requestId,
                       SuspendContinuation<? super CommentResponse> continuation);
}
