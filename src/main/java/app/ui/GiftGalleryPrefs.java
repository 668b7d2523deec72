/*
 * Reads per-user gift gallery flags from the "gift_gallery" Keva repo. Each key is built by
 * appending the current user id to a fixed prefix.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftGalleryProfileV23TestSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.keva.Keva;

public final class GiftGalleryPrefs {
    public static final Keva giftGalleryRepo = Keva.getRepo("gift_gallery");

    /**
     * Returns false outright while the V23 profile test is enabled. Otherwise the first call
     * stores 1.0 or 0.0 in the cached preference, so later calls skip Keva.
     */
    public static boolean isGalleryShown() {
        if (LiveGiftGalleryProfileV23TestSetting.INSTANCE.isEnable()) {
            return false;
        }
        Preference<Double> pref = SettingsHolder.galleryShownPref;
        Double val = pref.get();
        int shown = val != null ? (int) val.doubleValue() : -1;
        // -1 means the cached value is not set yet, so read it from storage
        if (shown == -1) {
            String key = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("gift_gallery_shown_").append(UserService.getInstance().user().getCurrentUserId()));
            shown = giftGalleryRepo.getBoolean(key, false) ? 1 : 0;
            pref.set((double) shown);
        }
        return shown == 1;
    }

    /**
     * For user id 7 this yields "has_shown_first_gallery_popup_7". GiftEventTracker reads and
     * writes this key.
     */
    public static String getFirstPopupKey() {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("has_shown_first_gallery_popup_").append(UserService.getInstance().user().getCurrentUserId()));
    }
}
