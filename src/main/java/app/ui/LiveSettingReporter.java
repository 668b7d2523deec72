/*
 * Builds one livesdk_live_setting_panel_component event and sends it. The event records the action
 * type, current user id, room id, setting type, page and live type, and adds the switch's on/off
 * state when the switch is shown.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LiveSettingReporter {
    public final static void reportSettingPanelEvent(
            String type,
            String settingType,
            String eventPage,
            DataChannel dataChannel,
            SwitchView switchBtn) {
        LiveMode liveMode;
        String liveType = null;
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_live_setting_panel_component");
        event.setChannelGlobals();
        // putValue takes the value first and the field name second.
        event.putValue(type, "action_type");
        event.putValue(String.valueOf(UserService.getInstance().user().getCurrentUserId()), "user_id");
        // Without a data channel the room id is null, and so is the live type below, since both
        // are read from it.
        event.putValue(dataChannel != null ? Long.valueOf(LiveUtilsKt.getRoomId(dataChannel)) : null, "room_id");
        event.putValue(settingType, "setting_type");
        event.putValue(eventPage, "event_page");
        if (dataChannel != null) {
            liveMode = (LiveMode) dataChannel.cd0(LiveModeChannel.class);
        } else {
            liveMode = null;
        }
        if (liveMode != null) {
            liveType = liveMode.logStreamingType;
        }
        event.putValue(liveType, "live_type");
        // State is logged only when switchBtn is non-null and visible; a visible unchecked switch
        // logs off.
        if (LiveUtilsKt.isTrue(switchBtn != null ? Boolean.valueOf(LiveUtilsKt.isVisible(switchBtn)) : null)) {
            event.putValue((switchBtn == null || !switchBtn.isChecked()) ? "off" : "on", "state");
        }
        event.send();
    }
}
