/*
 * Sends one livesdk_finish_show analytics event describing a room that ended while being watched.
 * It records the room position, the reason, the watch duration, the guest-spec flag, the room id
 * and the window mode, plus violation details when punishment info is given.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.PunishEventInfo;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.HashMap;

public final class FinishShowReporter {

    public static void reportFinishShow(int roomPosition, String showReason, long watchDuration, PunishEventInfo punishInfo, boolean isGuestSpec) {
        HashMap logMap;
        // Without punishment info, logMap stays null and null is what reaches putAllParams.
        if (punishInfo != null) {
            logMap = new HashMap();
            logMap.put("record_id", punishInfo.punishId);
            logMap.put("violation_type", punishInfo.punishType);
            logMap.put("violation_reason", punishInfo.punishReason);
            // The violator's uid is logged as a string, unlike the other punishment fields, which
            // are copied as they are.
            logMap.put("violation_anchor_id", String.valueOf(punishInfo.violationUid));
        } else {
            logMap = null;
        }
        EnterRoomConfig enterRoomConfig = RoomConfigHolder2.INSTANCE.getConfig().mEnterRoomConfig;
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_finish_show");
        createEvent.putValue(roomPosition, "room_position");
        createEvent.putValue(showReason, "show_reason");
        createEvent.putValue(watchDuration, "watch_live_duration");
        // is_half_screen is reported as 0 on every call.
        createEvent.putValue(0, "is_half_screen");
        createEvent.putValue(isGuestSpec ? "1" : "0", "is_guest_spec");
        createEvent.putAllParams(logMap);
        // Channel globals are added after the caller's fields and before room id and window mode;
        // the room id comes from the global enter config, not from a parameter.
        createEvent.setChannelGlobals();
        createEvent.putValue(enterRoomConfig.mRoomsData.roomId, "room_id");
        EnterParams4 enterParams = EnterParams4.INSTANCE;
        createEvent.putValue(EnterParams4.getWindowMode(), "live_window_mode");
        createEvent.send();
    }
}
