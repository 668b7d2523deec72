/*
 * Decides whether the multi-guest count-down is on, preferring server-distributed values over
 * local switches. Guest-side rooms read a per-room play-scene feature from MultiGuestPlayCache
 * through isServerDistributeEnabled. Anchor rooms and the preview page instead read the count-down
 * value from the anchor settings manager. When no server value decides, a feature restriction, an
 * A/B label and LinkmicCountDownTimerPlayModeConfig settle the result.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.service.AnchorSettingDistributeFromServerManager;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicCountDownTimerPlayModeConfig;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;

public final class CountDownSettingHelper {

    public static final int DEFAULT_VALUE = 0;

    /**
     * A distributed value of 0 means off, and any other value means on. For example, an anchor
     * whose manager holds 0 gets false, while one holding 2 gets true.
     */
    public static boolean isCountDownEnabled() {
        Boolean distributedValue = null;
        if (!MultiGuestUtilKt.isAnchorRoom() && !LiveUtilsKt.isPreviewPage()) {
            distributedValue = isServerDistributeEnabled();
        } else {
            AnchorSettingDistributeFromServerManager manager = AnchorSettingsAccess.getAnchorSettingsManager();
            if (manager != null && manager.getCountDownSettingValue() != null) {
                AnchorSettingDistributeFromServerManager currentManager = AnchorSettingsAccess.getAnchorSettingsManager();
                Integer value = currentManager != null ? currentManager.getCountDownSettingValue() : null;
                Logger20.logInfo("CountDownServerDistribute",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("MultiGuestCountdownSettingHelper_getAnchorSettingValueFromDistributeServer value:")
                        .append(value)));
                distributedValue = value == null || value.intValue() != 0;
            }
        }

        // A non-null distributed value ends the decision before any restriction or config check.
        if (distributedValue != null) {
            return distributedValue;
        }
        // This restriction is checked only when no distributed value applied.
        if (LinkFeatureRestrictions.isRestricted(4)) {
            return false;
        }
        if (!MultiGuestUtilKt.isAnchorRoom() && !LiveUtilsKt.isPreviewPage()) {
            isServerDistributeEnabled();
            return isServerDistributeEnabled() && LinkmicCountDownTimerPlayModeConfig.INSTANCE.isServiceEnable();
        }
        AnchorSettingDistributeFromServerManager manager = AnchorSettingsAccess.getAnchorSettingsManager();
        if (manager != null && manager.getCountDownSettingValue() != null) {
            Integer value = null;
            AnchorSettingDistributeFromServerManager currentManager = AnchorSettingsAccess.getAnchorSettingsManager();
            if (currentManager != null) {
                value = currentManager.getCountDownSettingValue();
            }
            Logger20.logInfo("CountDownServerDistribute",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("MultiGuestCountdownSettingHelper_getAnchorSettingValue value:")
                    .append(value)));
            if (value != null && value.intValue() == 0) {
                return false;
            }
        } else if (!LiveAbLabelSetting.INSTANCE.getBooleanValue("count_down_opt_enable")) {
            return false;
        }
        // An anchor with no server value, no restriction and the label on gets whatever the
        // play-mode config reports.
        return LinkmicCountDownTimerPlayModeConfig.INSTANCE.isServiceEnable();
    }

    /**
     * Only a cached 0 for the room returns false. A missing room id, a missing cache entry or any
     * other cached value returns true. For example, room 42 cached as 0 gives false, and cached as
     * 1 gives true.
     */
    public static boolean isServerDistributeEnabled() {
        Long roomId = MultiGuestUtilKt.getRoomId();
        // A null room id becomes an empty string, which fails the length check and leads to the
        // default true.
        String roomIdText = roomId != null ? roomId.toString() : "";
        if (roomIdText.length() > 0 && MultiGuestPlayCache.getPlaySceneFeature(roomIdText) != null) {
            Integer value = MultiGuestPlayCache.getPlaySceneFeature(roomIdText);
            Logger20.logInfo("CountDownServerDistribute",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("MultiGuestCountdownSettingHelper_getGuestSettingValueFromDistributeServer value:")
                    .append(value)));
            return value == null || value.intValue() != 0;
        } else {
            return true;
        }
    }
}
