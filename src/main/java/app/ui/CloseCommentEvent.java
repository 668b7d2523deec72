/*
 * Comment event builder preset with the event name close_comment for a given comment and aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CloseCommentEvent extends CommentEventBuilder<SearchCommentShowEvent> {
    public CloseCommentEvent(Comment comment, Aweme aweme) {
        super(comment, aweme, "close_comment");
    }
}
