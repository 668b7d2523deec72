/*
 * Callback interface told, with the affected Comment, when a comment's replies or its status
 * change.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;

public interface CommentActionListener {
    void onCommentReplyChanged(Comment comment);

    void onCommentStatusChanged(Comment comment);
}
