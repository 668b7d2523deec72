/*
 * Provides two variants of the countdown-enable check, chosen by
 * CountDownForAllHelper.isCountDownEnabled. Both need capability bit 32 off and a nonzero Android
 * tech switch, but they read the phase-two flag from different stores.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;

public final class CountDownForAllGate {
    public static final int DEFAULT_FLAG = 0;

    public static boolean isCountDownEnabledV1() {
        if (!RevertEnlargeBusinessSettings.hasCapability(32)) {
            Boolean bool = GuestHintStore.getBooleanConfig("count_down_for_all_enable_phase2");
            // A missing phase-two flag counts as enabled here. Special rooms are excluded whatever
            // page is shown.
            if (LiveUtilsKt.isTrue(bool != null ? bool.booleanValue() : true) && !MultiGuestUtilKt.isSpecialRoom() && CountdownConfigHelper.getConfig().codeTechSwitchForAndroid != 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isCountDownEnabledV2() {
        if (!RevertEnlargeBusinessSettings.hasCapability(32)) {
            LiveAbLabelSetting setting = LiveAbLabelSetting.INSTANCE;
            // Unlike V1, a special room still passes when the preview page is showing.
            if (setting.getBooleanValue("count_down_for_all_enable_phase2") && (!MultiGuestUtilKt.isSpecialRoom() || LiveUtilsKt.isPreviewPage())) {
                if (CountdownConfigHelper.getConfig().codeTechSwitchForAndroid != 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
