/*
 * Decides whether a long press may share a comment. A null input, a disabled IM service or a story
 * item rejects the request first. After that, the long_press_to_share_comment setting chooses the
 * rule.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * 长按comment, 分享给朋友
 */
public final class CommentLongPressShareChecker {

    public static final int DEFAULT_VALUE = 0;

    public static boolean canShareComment(Comment comment, Aweme aweme) {
        if (aweme == null || comment == null) {
            return false;
        }
        if (IMServiceProvider.getInstance().isDisabled()) {
            return false;
        }

        if (StoryFeedHelper.isStoryItem(aweme)) {
            return false;
        }
        // A setting of 2 allows sharing whatever the comment's status is.
        if (SettingsManager2.getPrimaryProvider().getInt(31744, 0, "long_press_to_share_comment", true) == 2) {
            return true;
        }
        int state = comment.getStatus();

        // A setting of 1 allows sharing unless the status is 2, 4, 7 or 11. Any other value,
        // including the default 0, disallows it.
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "long_press_to_share_comment", true) == 1
                && state != 2 && state != 4 && state != 7 && state != 11;

    }
}
