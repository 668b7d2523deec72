/*
 * Builds the parameter map for the guest connection setting panel's show and close analytics
 * events and hands it to GuestCameraTracker.report. Both methods fill the room identity, effect,
 * permission, mic and camera fields the same way, then add their own keys. The map then passes
 * through EventMap.fillParams and PairUtils2.addParams before it is reported. Every value is put
 * in as a string.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.HashMap;
import java.util.Map;

public final class GuestSettingPanelTracker {

    public static final int ZERO = 0;

    public static void reportPanelShow(String inviteType, String requestPage, String defaultTab, LiveEffect enhancePropsInfo, long enhanceLevel, boolean micMuted, boolean cameraOff, boolean rearCamera, boolean enhanceEnabled, int enhanceStatus) {
        Map<String, String> extraInfo = new HashMap<String, String>();
        // The room comes from the global data channel. When none is stored, room_id, anchor_id and
        // guest_id are left out of the event instead of being sent empty.
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        if (room != null) {
            extraInfo.put("room_id", room.getIdStr());
            extraInfo.put("anchor_id", String.valueOf(room.getOwnerUserId()));
            extraInfo.put("guest_id", String.valueOf(UserService.getInstance().user().getCurrentUserId()));
        }
        if (inviteType != null) {
            // A string switch on hashCode, then equals. "invite" maps to anchor_invite_guest,
            // while "apply" and "join_direct" both map to guest_apply_anchor. A null or any other
            // value adds no guest_invite_type key.
            switch (inviteType.hashCode()) {
                case -1183699191:
                    if (inviteType.equals("invite")) {
                        extraInfo.put("guest_invite_type", "anchor_invite_guest");
                        break;
                    }
                    break;
                case 93029230:
                    if (inviteType.equals("apply")) {
                        extraInfo.put("guest_invite_type", "guest_apply_anchor");
                        break;
                    }
                    break;
                case 1466857630:
                    if (inviteType.equals("join_direct")) {
                        extraInfo.put("guest_invite_type", "guest_apply_anchor");
                        break;
                    }
                    break;
            }
        }
        extraInfo.put("request_page", requestPage);
        // With the camera off, the tab is reported as an empty string whatever defaultTab held.
        if (cameraOff) {
            defaultTab = "";
        }
        extraInfo.put("tab", defaultTab);
        // props_id is 0 when no enhancement effect is given.
        extraInfo.put("props_id", String.valueOf(enhancePropsInfo != null ? enhancePropsInfo.getEffectId() : 0L));
        extraInfo.put("enhance_level", String.valueOf(enhanceLevel));
        extraInfo.put("guest_permission", PairUtils2.getGuestPermission(false, null));
        // The flags are inverted into 1 for on and 0 for muted or off. camera_type reports off
        // before it checks rear against front.
        extraInfo.put("mic_status", String.valueOf(!micMuted ? 1 : 0));
        extraInfo.put("camera_status", String.valueOf(!cameraOff ? 1 : 0));
        extraInfo.put("camera_type", cameraOff ? "off" : rearCamera ? "rear" : "front");
        // enlarge_status is sent only when enhancement is enabled; otherwise the key is absent.
        if (enhanceEnabled) {
            extraInfo.put("enlarge_status", String.valueOf(enhanceStatus));
        }
        // The shared fillers receive the map only after every panel-specific key is in place.
        EventMap.fillParams(extraInfo);
        PairUtils2.addParams(extraInfo);
        GuestCameraTracker.report("livesdk_guest_connection_setting_panel_show", extraInfo, null, true);
    }

    public static void reportPanelClose(LiveEffect enhancePropsInfo, long enhanceLevel, boolean micMuted, boolean cameraOff, boolean rearCamera, String closeWay, long durationMs, boolean enhanceEnabled, int enhanceStatus, String requestPage) {
        Map<String, String> extraInfo = new HashMap<String, String>();
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        if (room != null) {
            extraInfo.put("room_id", room.getIdStr());
            extraInfo.put("anchor_id", String.valueOf(room.getOwnerUserId()));
            extraInfo.put("guest_id", String.valueOf(UserService.getInstance().user().getCurrentUserId()));
        }
        extraInfo.put("props_id", String.valueOf(enhancePropsInfo != null ? enhancePropsInfo.getEffectId() : 0L));
        extraInfo.put("enhance_level", String.valueOf(enhanceLevel));
        extraInfo.put("guest_permission", PairUtils2.getGuestPermission(false, null));
        extraInfo.put("mic_status", String.valueOf(!micMuted ? 1 : 0));
        extraInfo.put("camera_status", String.valueOf(!cameraOff ? 1 : 0));
        extraInfo.put("camera_type", cameraOff ? "off" : rearCamera ? "rear" : "front");
        extraInfo.put("close_way", closeWay);
        // Milliseconds become fractional seconds, so 2500 is reported as 2.5.
        extraInfo.put("stay_duration", String.valueOf(((float) durationMs) / 1000.0f));
        if (enhanceEnabled) {
            extraInfo.put("enlarge_status", String.valueOf(enhanceStatus));
        }
        extraInfo.put("request_page", requestPage);
        EventMap.fillParams(extraInfo);
        PairUtils2.addParams(extraInfo);
        GuestCameraTracker.report("livesdk_guest_connection_setting_panel_close", extraInfo, null, true);
    }
}
