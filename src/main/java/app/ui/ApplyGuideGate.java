/*
 * Combines the remote guide settings with a special-room check. Each guide kind, apply or invite,
 * counts as enabled only when its setting's enable flag is on and FeatureSwitch9 does not report a
 * special room.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.ApplyGuideSetting;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.GuestInviteGuideSetting;

public final class ApplyGuideGate {
    public static final int DEFAULT_VALUE = 0;

    public static boolean isApplyGuideEnabled() {
        return ApplyGuideSetting.INSTANCE.getEnable() && !FeatureSwitch9.isSpecialRoom();
    }

    public static boolean isInviteGuideEnabled() {
        return GuestInviteGuideSetting.INSTANCE.getEnable() && !FeatureSwitch9.isSpecialRoom();
    }
}
