/*
 * Returns the follow-status map. It comes from the report parameters when the follow V2 voice-chat
 * layout setting is on, and otherwise from the controller's per-user statuses converted to a
 * mutable map.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicVoiceChatLayoutSetting;

import java.util.Map;

public final class GuestFollowMapProvider {

    public static Map getFollowMap() {
        if (LinkmicVoiceChatLayoutSetting.INSTANCE.getValue().followV2) {
            return ExtraReportParams.getParams();
        }
        return MapUtils.toMutableMap(FollowStatusController.followStatusByUser);
    }
}
