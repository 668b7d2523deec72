/*
 * Decides whether the sticker favourite-sender feature is on by reading
 * "im_sticker_fav_sender_exp" from the primary settings provider each time
 * isStickerFavSenderEnabled is called.
 */
package app.ui;

import kotlin.Result;

public final class ImStickerFavSenderFlag {
    public static final ImStickerFavSenderFlag instance = new ImStickerFavSenderFlag();

    public static boolean isStickerFavSenderEnabled() {
        Object result;
        try {
            result = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "im_sticker_fav_sender_exp", true);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new Result.Failure(e);
            Result2.constructor_impl(result);
        }
        Object holder = result;
        if (!Result2.isFailure_impl(holder)) {
            Integer intValue = (Integer) holder;
            boolean enabled = false;
            // Only exactly 1 enables it; a null value, 0, 2 or any other number returns false, as
            // does a thrown lookup below.
            if (intValue != null && intValue.intValue() == 1) {
                enabled = true;
            }
            return enabled;
        }
        return false;
    }
}
