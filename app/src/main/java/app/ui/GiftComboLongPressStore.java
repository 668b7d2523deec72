/*
 * Keeps a key-value repository named "gift_combo_long_press" and builds a storage key that ends in
 * the signed-in user's id.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.keva.Keva;

public final class GiftComboLongPressStore {
    public static final Keva repo;

    static {
        repo = Keva.getRepo("gift_combo_long_press");
    }

    /**
     * The user id suffix keeps entries apart per account: a user with id 42 gets
     * "long_press_shown_before_42".
     */
    public static String getLongPressShownKey() {
        return StringBuilderUtils.releaseToString(StringBuilderUtils.obtain().append("long_press_shown_before_")
                .append(UserService.getInstance().user().getCurrentUserId()));
    }
}
