/*
 * Static helpers that edit the room session info held in the global data channel under
 * RoomSessionChannel. Each setter fetches the current session and writes only when the session and
 * the targeted part exist. Calls made with no session are therefore silent no-ops.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class RoomDataChannelHelper {

    public static final int DEFAULT_FLAG = 0;

    public static void resetRoomInfo() {
        RoomSessionInfo info = currentSession();
        if (info != null && info.source != null) {
            info.source.orientation = "";
        }

        // The session is fetched again before the second field, so the current channel value is
        // used for it.
        info = currentSession();
        if (info != null && info.source != null) {
            info.source.enterFromMerge = "";
        }
    }

    public static RoomSessionInfo currentSession() {
        return (RoomSessionInfo) DataChannelGlobal.INSTANCE.get(RoomSessionChannel.class);
    }

    public static void setEnterFromMerge(String newValue) {
        RoomSessionInfo roomInfo = currentSession();
        if (roomInfo != null && roomInfo.source != null) {
            roomInfo.source.enterFromMerge = newValue;
        }
    }

    public static void setPageSource(String newValue) {
        RoomSessionInfo roomInfo = currentSession();
        if (roomInfo != null && roomInfo.source != null) {
            roomInfo.source.pageSource = newValue;
        }
    }

    /**
     * Writes through the room object, not the source.orientation field that resetRoomInfo clears.
     */
    public static void setOrientation(String newValue) {
        RoomSessionInfo roomInfo = currentSession();
        if (roomInfo != null && roomInfo.room != null) {
            roomInfo.room.setRoomOrientation(newValue);
        }
    }
}
