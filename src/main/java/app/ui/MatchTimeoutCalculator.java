/*
 * Chooses the invite timeout from the LiveMatchTimeOutSetting values according to an A/B test
 * group, optionally adding the extra time.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchInvitationOptDefaultSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTimeOutData;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTimeOutSetting;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleABTestList;

public final class MatchTimeoutCalculator {

    public static int getInviteTimeout(boolean isExtraTime) {
        BattleABTestList result = BattleResultHolder.getAbTestList();
        // The group for key 4 is read from the battle A/B list when one exists. If that list is
        // absent or has no group, it is read from the default invitation setting under the string
        // "4".
        Integer abTestGroup = result != null ? BattleAbTestUtils.getAbTestGroup(result, 4) : null;
        if (abTestGroup == null) {
            abTestGroup = (Integer) LiveMatchInvitationOptDefaultSetting.INSTANCE.getValue().get(String.valueOf(4));
        }
        LiveMatchTimeOutData value = LiveMatchTimeOutSetting.INSTANCE.getValue();
        int timeout;
        // Group 1 uses timeout_v2, 2 uses timeout_v3, 3 uses timeout_v4 and 4 uses timeout_v5; any
        // other group, or no group, uses timeout_v4.
        if (abTestGroup != null) {
            if (abTestGroup.intValue() == 1) {
                timeout = value.timeout_v2;
            } else if (abTestGroup.intValue() == 2) {
                timeout = value.timeout_v3;
            } else if (abTestGroup.intValue() == 3) {
                timeout = value.timeout_v4;
            } else if (abTestGroup.intValue() == 4) {
                timeout = value.timeout_v5;
            } else {
                timeout = value.timeout_v4;
            }
        } else {
            timeout = value.timeout_v4;
        }
        if (isExtraTime) {
            // Example: with timeout_v4 at 10 and extra_time at 5, an extra-time call returns 15.
            return timeout + value.extra_time;
        }
        return timeout;
    }
}
