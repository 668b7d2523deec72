/*
 * Comment event builder preset with the event name comment_duration for a given comment and aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CommentDurationEvent extends CommentEventBuilder<SearchCommentShowEvent> {
    public CommentDurationEvent(Comment comment, Aweme aweme) {
        super(comment, aweme, "comment_duration");
    }
}
