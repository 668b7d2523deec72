/*
 * Reports whether the current user owns the room held in DataChannelGlobal.
 */
package app.ui;


import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class RoomOwnerChecker {
    public static final boolean isRoomOwner() {
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomChannel.class);
        // Returns false when no room is stored; otherwise it compares the room's owner user id
        // with the current user id.
        return room != null && room.getOwnerUserId() == UserService.getInstance().user().getCurrentUserId();
    }
}
