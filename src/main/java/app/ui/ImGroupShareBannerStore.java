/*
 * Per-user boolean flags recording whether a group-share post banner was shown, kept in one Keva
 * repo under keys of the form first_userId_second.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class ImGroupShareBannerStore {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Returns false for any key never marked.
     */
    public static boolean isBannerShown(String str, String str2) {
        return Keva.getRepo("im_group_share_post_banner_keva_config").getBoolean(str + '_' + CurrentUserHelperKt.getCurrentUserId() + '_' + str2, false);
    }

    public static void markBannerShown(String str, String str2) {
        Keva.getRepo("im_group_share_post_banner_keva_config").storeBoolean(str + '_' + CurrentUserHelperKt.getCurrentUserId() + '_' + str2, true);
    }
}
