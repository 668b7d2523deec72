/*
 * Holds three badge drawable ids and formats a user's badge text.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class MatchBadgeResources {
    public static final List<Integer> badgeDrawables = CollectionUtils.listOf(new Integer[]{R.drawable.f99, R.drawable.f9_, R.drawable.f9a});

    /**
     * A null user yields an empty string; otherwise the display id and nickname go to
     * UserNameFormatter.
     */
    public static final String getBadgeText(BadgeUserInfo userInfo) {
        if (userInfo == null) {
            return "";
        }
        return UserNameFormatter.format(userInfo.displayId, userInfo.nickname);
    }
}
