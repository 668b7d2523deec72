/*
 * Decides whether the gift tray animation is downgraded. A device-performance check is combined
 * with global downgrade switches, and any single switch forces the downgrade.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LowDevicePerfScalableChannel;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftTrayAnimationDowngradeTestSetting;
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.ScalableDowngradeSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GiftTrayAnimGate {
    public static volatile boolean animDowngradeForced;
    public static final GiftTrayAnimGate INSTANCE = new GiftTrayAnimGate();

    public static boolean shouldDowngradeAnim(DataChannel dataChannel) {
        ScalableLevelInfo levelInfo;
        boolean lowPerfDowngrade;
        // Low-performance devices at a level up to LEVEL_CRITICAL drop the tray animation.
        if (ScalableDowngradeSetting.disableGiftTrayAnim() && dataChannel != null
                && (levelInfo = (ScalableLevelInfo) dataChannel.get(LowDevicePerfScalableChannel.class)) != null
                && levelInfo.level.ordinal() <= PerfLevel.LEVEL_CRITICAL.ordinal()) {
            lowPerfDowngrade = true;
        } else {
            lowPerfDowngrade = false;
        }
        // Any global switch overrides the device result, so a fast device still loses the
        // animation when a switch is on.
        if (!isAnimDowngraded()) {
            return lowPerfDowngrade;
        }
        return true;
    }

    public static boolean isAnimDowngraded() {
        // Three sources are ORed with short-circuiting: the forced flag, the overload downgrade
        // key in the manager, then the test setting. Any one returning true downgrades every tray.
        return GiftDowngradeFlags.forceDowngrade
                || GiftDowngradeManager.INSTANCE.isDowngradeEnabled("live_gift_overload_downgrade_tray_animation_enable")
                || LiveGiftTrayAnimationDowngradeTestSetting.INSTANCE.isEnabled();
    }
}
