/*
 * Comment event named fullscreen_comment_click; CommentEventBuilder's constructor fills all its
 * parameters from the comment and Aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FullscreenCommentClickEvent extends CommentEventBuilder<FullscreenCommentClickEvent> {
    public FullscreenCommentClickEvent(Comment comment, Aweme aweme) {
        super(comment, aweme, "fullscreen_comment_click");
    }
}
