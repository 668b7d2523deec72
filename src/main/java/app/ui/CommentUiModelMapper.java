/*
 * Builds a CommentStats from a comment's text, like count, author avatar thumb and nickname,
 * replacing a null text or nickname with the empty string; the comment's user must be non-null.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.comment.model.Comment;

public final class CommentUiModelMapper {
    public static final CommentStats map(Comment comment) {
        String text = comment.getText();
        if (text == null) text = "";

        int diggCount = comment.getDiggCount();
        UrlModel avatarThumb = comment.getUser().getAvatarThumb();

        String nickname = comment.getUser().getNickname();
        if (nickname == null) nickname = "";

        return new CommentStats(text, nickname, avatarThumb, diggCount);
    }
}
