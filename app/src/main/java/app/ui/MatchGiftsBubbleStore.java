/*
 * Keeps a key-value repository named "gift_toolbar" and builds a storage key that ends in the
 * signed-in user's id.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.keva.Keva;

public final class MatchGiftsBubbleStore {
    public static final Keva repo;

    static {
        repo = Keva.getRepo("gift_toolbar");
    }

    /**
     * Each call reads the current user id, so after an account switch the key changes, for example
     * from "match_gifts_bubble_7" to "match_gifts_bubble_9".
     */
    public static String getMatchGiftsBubbleKey() {
        return StringBuilderUtils.releaseToString(StringBuilderUtils.obtain().append("match_gifts_bubble_")
                .append(UserService.getInstance().user().getCurrentUserId()));
    }
}
