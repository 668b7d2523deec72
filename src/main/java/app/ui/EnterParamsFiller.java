/*
 * Adds room-entry context to an event log: entry source and method, anchor id, current user id,
 * room id and whether the user is the anchor. The room is read from the global data channel under
 * the RoomSetting key and may be absent. Values are passed to putValue before their key names.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class EnterParamsFiller {
    public static final int DEFAULT_ID = 0;

    public static void addEnterParams(EventLogBuilder eventLogBuilder) {
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        long currentUserId = UserService.getInstance().user().getCurrentUserId();
        long j = 0;
        User owner;
        long anchorId;
        // The anchor id falls back to 0 when there is no room or the room has no owner.
        if (room != null && (owner = room.getOwner()) != null) {
            anchorId = owner.getId();
        } else {
            anchorId = 0L;
        }
        String enterFromMerge = EnterParams4.getEnterFromMerge();
        String enterMethod = EnterParams4.getEnterMethod();
        eventLogBuilder.putValue(enterFromMerge, "enter_from_merge");
        eventLogBuilder.putValue(enterMethod, "enter_method");
        eventLogBuilder.putValue(anchorId, "anchor_id");
        eventLogBuilder.putValue(currentUserId, "user_id");
        // The room id is 0 when no room is set.
        eventLogBuilder.putValue(room != null ? room.getId() : j, "room_id");
        // is_anchor is logged as 1 or 0 rather than as a boolean.
        eventLogBuilder.putValue(ComboEventReporter.isAnchor() ? 1 : 0, "is_anchor");
    }
}
