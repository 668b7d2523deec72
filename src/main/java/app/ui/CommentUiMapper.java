/*
 * Builds a SearchOutReachCommentUiState from a comment's digg count, author avatar thumbnail, text
 * and digged flag. A null text becomes an empty string, a missing user gives a null avatar, and
 * the comment itself must be non-null.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.profile.model.User;

public final class CommentUiMapper {
    public static final SearchOutReachCommentUiState toCommentUiModel(Comment c) {
        String text = c.getText();
        String content = text != null ? text : "";
        User user = c.getUser();
        UrlModel avatar;
        if (user != null) {
            avatar = user.getAvatarThumb();
        } else {
            avatar = null;
        }
        return new SearchOutReachCommentUiState(c.getDiggCount(), avatar, content, c.isUserDigged());
    }
}
