/*
 * Decides whether to use a gift's multi-name, based on a live setting and two static fields that
 * are shared and set elsewhere.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.other.LiveGiftMultiNameSetting;

import java.util.Map;

public final class GiftMultiNameHelper {
    public static Map<Long, String> multiNameMap;

    public static long currentGiftId;

    /**
     * Returns false when the setting is off. It also returns false when the map is set and a
     * nonzero currentGiftId equals finalGiftId, so 7 and 7 give false while 7 and 8 give true.
     */
    public static boolean shouldUseMultiName(long finalGiftId) {
        boolean enable = LiveGiftMultiNameSetting.INSTANCE.isEnable();
        if (enable) {
            if (multiNameMap != null && currentGiftId != 0 && currentGiftId == finalGiftId) {
                enable = false;
            } else {
                enable = true;
            }
        }
        return enable;
    }
}
