/*
 * Comment event named fullscreen_bubble_click; CommentEventBuilder fills all its parameters from
 * the comment and video.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FullscreenBubbleClickEvent extends CommentEventBuilder<FullscreenCommentClickEvent> {
    public FullscreenBubbleClickEvent(Comment comment, Aweme aweme) {
        super(comment, aweme, "fullscreen_bubble_click");
    }
}
