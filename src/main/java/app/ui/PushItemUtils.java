/*
 * Static helpers for a push item: its display icon, and whether its account requirement is met.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem;

/**
 * 推送条目扩展
 */
public final class PushItemUtils {

    /**
     * 获取icon
     */
    public static final IconDrawableBuilder getDisplayIcon(PushItem item) {
        if (item.display.hasIcon()) {
            // Returns null when the item's display has no icon.
            return NotificationUtils.buildIconDrawable(item.display.icon);
        }
        return null;
    }

    /**
     * 判断账号条件是否满足
     */
    public static final boolean passesAccountCheck(PushItem item) {
        // Items that do not require login always pass. Items that do pass only if
        // CommentDiggChecker accepts the app context.
        if (item.requiresLogin()) {
            return CommentDiggChecker.isValid(AppContextHolder7.getContext());
        }
        return true;
    }
}
