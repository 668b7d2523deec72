/*
 * A comment state event subtype that adds nothing beyond the comment it wraps.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;

public final class CommentOriginalEvent extends CommentStateEvent {
    public CommentOriginalEvent(Comment comment) {
        super(comment);
    }
}
