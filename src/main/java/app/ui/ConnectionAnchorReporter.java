package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.HashMap;

public final class ConnectionAnchorReporter {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Reports an event of the connection anchor popup.
     *
     * @param userId The user ID reported as "from_user_id".
     * @param action The action type.
     * @param position The position reported with the event.
     */
    public static void reportAnchorPopup(long userId, String action, String position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action_type", action);
        params.put("from_user_id", String.valueOf(userId));
        params.put("position", position);

        // The room may be absent from the data channel; room_id and anchor_id are then left out of
        // the event.
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomKey.class);
        if (room != null) {
            params.put("room_id", room.getIdStr());
            params.put("anchor_id", String.valueOf(room.getOwnerUserId()));
        }
        // Common params go in last, so any of their keys that match the ones above replace those
        // values.
        params.putAll(CoHostUtilKt.commonParams());

        EventTracker18.report("livesdk_connection_anchor_popup", params, null, true);
    }
}
