/*
 * Builds a string map describing the current room and viewer from the room stored in
 * DataChannelGlobal: room id, owner id, current user id and whether the current user owns the
 * room.
 */
package app.ui;



import kotlin.collections.MapsKt;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Map;

import kotlin.Pair;

public final class RoomParamsBuilder {
    public static final int DEFAULT_CODE = 0;

    public static Map buildRoomParams() {
        long id;
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomChannel.class);
        long j = 0;
        // With no room, both room_id and anchor_id become "0"; a room without an owner keeps
        // anchor_id at "0".
        if (room != null) {
            id = room.getId();
            if (room.getOwner() != null) {
                j = room.getOwner().getId();
            }
        } else {
            id = 0;
        }
        return MapsKt.mapOf(
                new Pair("room_id", String.valueOf(id)),
                new Pair("anchor_id", String.valueOf(j)),
                new Pair("user_id", String.valueOf(UserService.getInstance().user().getCurrentUserId())),
                new Pair("is_anchor", RoomOwnerChecker.isRoomOwner() ? "1" : "0")
        );
    }
}
