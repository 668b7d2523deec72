/*
 * Decides whether the countdown feature is on, and hands out its service only in that case.
 * isCountDownEnabled picks the gate variant by the multi-guest feature switch.
 * isCountDownEnabledRevert applies the V2 rules but tests capability bit 32 directly on the A/B
 * value and logs the result.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;

public final class CountDownForAllHelper {
    public static final int DEFAULT_FLAG = 0;

    public static boolean isCountDownEnabledRevert() {
        LiveAbLabelSetting setting = LiveAbLabelSetting.INSTANCE;
        int intValue = setting.getIntValue("multi_guest_revert_enlarge_and_bussiness_capabilities");
        boolean hasCapability = false;
        // This is the same bit test as hasCapability(32). For example, 48 has bit 32 set, so the
        // result is true, while 16 does not.
        if (intValue != 0 && (intValue & 32) == 32) {
            hasCapability = true;
        }
        LiveLogger.info("MultiGuestRevertEnlargeAndBusinessSettingHelper", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("capabilities = ").append(32).append(", res = ").append(hasCapability)));
        if (!hasCapability && setting.getBooleanValue("count_down_for_all_enable_phase2") && (!MultiGuestUtilKt.isSpecialRoom() || LiveUtilsKt.isPreviewPage()) && CountdownConfigHelper.getConfig().codeTechSwitchForAndroid != 0) {
            return true;
        }
        return false;
    }

    public static boolean isCountDownEnabled() {
        if (MultiGuestUtilKt.isFeatureEnabled()) {
            return CountDownForAllGate.isCountDownEnabledV2();
        }
        return CountDownForAllGate.isCountDownEnabledV1();
    }

    /**
     * Returns null whenever the countdown is disabled, so every caller has to null-check the
     * result.
     */
    public static MultiGuestPlayController getService() {
        if (CountDownForAllHelper.isCountDownEnabled()) {
            LiveLogger.info("CountDownForAllWrapper", "[getService] v2");
            return CountDownServiceProvider.getCountDownService();
        }
        LiveLogger.info("CountDownForAllWrapper", "[getService] null");
        return null;
    }
}
