/*
 * Tests whether every bit of a capability flag is set in the revert-enlarge-and-business setting,
 * and logs the answer. With the feature enabled or on the preview page it reads the A/B setting;
 * otherwise it reads GuestHintStore.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;

public final class RevertEnlargeBusinessSettings {
    public static final int DEFAULT_FLAG = 0;

    public static boolean hasCapability(int flag) {
        int storedValue = 0;
        if (MultiGuestUtilKt.isFeatureEnabled() || LiveUtilsKt.isPreviewPage()) {
            storedValue = LiveAbLabelSetting.INSTANCE.getIntValue("multi_guest_revert_enlarge_and_bussiness_capabilities");
        } else {
            // When the store has no value, the result is false and is logged without any bit test.
            Integer storedInt = GuestHintStore.getIntegerValue("multi_guest_revert_enlarge_and_bussiness_capabilities");
            if (storedInt != null) {
                storedValue = storedInt;
            } else {
                boolean result = false;
                LiveLogger.info("MultiGuestRevertEnlargeAndBusinessSettingHelper", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("capabilities = ").append(flag).append(", res = ").append(result)));
                return result;
            }
        }
        // Every bit of the flag must be present. With stored 48 and flag 32, 48 & 32 = 32, so the
        // result is true. With flag 33, 48 & 33 = 32, which is not 33, so it is false. A stored
        // value of 0 is always false.
        boolean result = storedValue != 0 && flag == (storedValue & flag);
        LiveLogger.info("MultiGuestRevertEnlargeAndBusinessSettingHelper", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("capabilities = ").append(flag).append(", res = ").append(result)));
        return result;
    }
}
