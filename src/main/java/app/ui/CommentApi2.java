/*
 * Declares two comment operations, one that fetches a list page by cursor and one that publishes,
 * each finishing through the given continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentResponse;

import X._03KS;

public interface CommentApi2 extends ApiOperator {
    Object fetchCommentList(String aid, String cursor, boolean autoComment, _03KS<? super CommentResponse> cont);

    Object publishComment(String enterFrom, String schemaType, String id, boolean isAd, _03KS<? super CommentResponse> cont);
}
