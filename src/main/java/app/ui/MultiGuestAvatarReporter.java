/*
 * Sends analytics events for the multi-guest avatar feature: view duration, generation results,
 * panel actions and AI icon taps. Each method fills a new string map with the common params, adds
 * its own keys, and passes the map to EventTracker under a fixed event name. The generate and
 * panel events also add the invite params and the current enter-from value.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAvatarFeatureSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.HashMap;
import java.util.Map;

public final class MultiGuestAvatarReporter {
    public static final int DEFAULT_INDEX = 0;

    /**
     * duration is in milliseconds and is sent as whole seconds, e.g. 2500 becomes 2. Without the
     * see ability, 0 is sent.
     */
    public static void reportAvatarViewDuration(long duration, Room room) {
        Map<String, String> paramsMap = new HashMap<>();
        CommonParamsFiller.fill(room, paramsMap);
        if (MultiGuestAvatarFeatureSetting.INSTANCE.hasSeeAbility()) {
            // 毫秒转秒
            paramsMap.put("avatar_duration", String.valueOf(duration / 1000));
        } else {
            paramsMap.put("avatar_duration", "0");
        }
        EventTracker.track("livesdk_multi_audience_avatar_view_duration", paramsMap, null, true);
    }

    /**
     * from is sent as generate_status and extraParam as guest_invite_type. error_code is added
     * only when it is non-null.
     */
    public static void reportGenerate(int interfaceCode, String from, String extraParam, long avatarId, String errorCode) {
        Map<String, String> paramsMap = new HashMap<>();
        CommonParamsFiller.fill(null, paramsMap);
        InviteParamsFiller.fill(paramsMap);
        paramsMap.put("guest_invite_type", extraParam);
        paramsMap.put("generate_status", from);
        paramsMap.put("enter_from", EnterFromHelper.getEnterFrom());
        paramsMap.put("style_id", String.valueOf(avatarId));
        paramsMap.put("style_position", String.valueOf(interfaceCode));
        if (errorCode != null) {
            paramsMap.put("error_code", errorCode);
        }
        EventTracker.track("livesdk_multi_guest_avatar_generate", paramsMap, null, true);
    }

    /**
     * The style fields are added only when position is given.
     */
    public static void reportGeneratePanel(String type, String source, int reason, Long position, Integer index) {
        Map<String, String> paramsMap = new HashMap<>();
        CommonParamsFiller.fill(null, paramsMap);
        InviteParamsFiller.fill(paramsMap);
        paramsMap.put("guest_invite_type", source);
        paramsMap.put("connection_status", String.valueOf(reason));
        paramsMap.put("action_type", type);
        paramsMap.put("enter_from", EnterFromHelper.getEnterFrom());
        if (position != null) {
            paramsMap.put("style_id", String.valueOf(position.longValue()));
            String stylePosition;
            // For example, position 12 with a null index sends style_id "12" and style_position
            // "0".
            if (index == null || (stylePosition = index.toString()) == null) {
                stylePosition = "0";
            }
            paramsMap.put("style_position", stylePosition);
        }
        EventTracker.track("livesdk_multi_guest_avatar_generate_panel", paramsMap, null, true);
    }

    public static void reportAvatarAiIconClick(String action, String avatarId) {
        Map<String, String> paramsMap = new HashMap<>();
        CommonParamsFiller.fill(null, paramsMap);
        paramsMap.put("action_type", action);
        // The second argument is stored under guest_id.
        paramsMap.put("guest_id", avatarId);
        EventTracker.track("livesdk_multi_guest_avatar_ai_icon", paramsMap, null, true);
    }
}
