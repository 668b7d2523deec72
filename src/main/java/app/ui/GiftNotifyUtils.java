/*
 * Static checks that decide gift tray notification behavior from the tray style and the device
 * performance level.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LowDevicePerfScalableChannel;
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.ScalableDowngradeSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GiftNotifyUtils {
    public static boolean isMultiHostSmall(GiftTrayStyle giftTrayStyle) {
        return giftTrayStyle == GiftTrayStyle.MULTI_HOST_SMALL;
    }

    public static boolean shouldDisableNotifyAnim(DataChannel dataChannel) {
        if (ScalableDowngradeSetting.disableGiftNotifyAnim() && dataChannel != null) {
            DataWithPerfLevel pair = (DataWithPerfLevel) dataChannel.get(LowDevicePerfScalableChannel.class);
            // Compares by enum declaration order, so any level declared at or before
            // LEVEL_CRITICAL disables the animation. This happens only when the downgrade setting
            // is on and the channel holds a performance pair; otherwise the method returns false.
            if (pair != null && pair.perfLevel.ordinal() <= PerfLevel.LEVEL_CRITICAL.ordinal()) {
                return true;
            }
        }
        return false;
    }
}
