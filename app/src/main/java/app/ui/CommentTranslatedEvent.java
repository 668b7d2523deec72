/*
 * Event that the translation cache posts after it rewrites a comment's text and translated flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;

public final class CommentTranslatedEvent extends CommentStateEvent {
    public CommentTranslatedEvent(Comment comment) {
        super(comment);
    }
}
