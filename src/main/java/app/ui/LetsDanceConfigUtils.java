/*
 * Decides whether Let's Dance is on for the current user. Owners use one setting and everyone else
 * uses the participant flag of another config. A special room turns it off in either case.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLetsDanceSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSocialGameLetsDanceSetting;

/**
 * 连麦游戏的Let's Dance功能配置工具
 */
public final class LetsDanceConfigUtils {
    public static boolean isLetsDanceEnabled() {
        boolean isLetsDanceEnable;
        if (CohostUtils.isCurrentUserOwner()) {
            isLetsDanceEnable = MultiGuestLetsDanceSetting.INSTANCE.isEnable() && !MultiGuestUtilKt.isSpecialRoom();
            // Only the owner's result is logged.
            LiveLogger.info("LetsDanceConfigUtils", "isLetsDanceEnableForAnchor=" + isLetsDanceEnable);
        } else {
            isLetsDanceEnable = MultiGuestSocialGameLetsDanceSetting.config().participantLetsDanceEnabled && !MultiGuestUtilKt.isSpecialRoom();
        }
        return isLetsDanceEnable;
    }
}
