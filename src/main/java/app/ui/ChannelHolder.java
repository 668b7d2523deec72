/*
 * Manages the single static LinkCrossRoomDataHolder: getOrCreate lazily builds one for the room in
 * the global data channel, clear drops it only when it belongs to the given room, and replace
 * drops any existing one and installs a fresh holder for the given room and channel. Dropping
 * means calling release with the reason, detaching its data channel and nulling the static slot.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.dataholder.LinkCrossRoomDataHolder;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class ChannelHolder {
    public static LinkCrossRoomDataHolder getOrCreate() {
        if (LinkCrossRoomDataHolder.instance == null) {
            Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomKey.class);
            // With no current room the holder is keyed to room id 0 and gets no channel.
            LinkCrossRoomDataHolder.instance = new LinkCrossRoomDataHolder(room != null ? room.getId() : 0L, null);
        }
        return LinkCrossRoomDataHolder.instance;
    }

    public static void clear(long roomId, String reason) {
        LinkCrossRoomDataHolder holder = LinkCrossRoomDataHolder.instance;
        // A mismatched room id leaves the existing holder in place.
        if (holder != null && holder.roomId == roomId) {
            holder.release(reason);
            LinkCrossRoomDataHolder holder2 = LinkCrossRoomDataHolder.instance;
            if (holder2 != null) {
                holder2.dataChannel = null;
            }
            LinkCrossRoomDataHolder.instance = null;
        }
    }

    public static LinkCrossRoomDataHolder replace(long roomId, DataChannel channel, String reason) {
        LinkCrossRoomDataHolder holder = LinkCrossRoomDataHolder.instance;
        if (holder != null) {
            holder.release(reason);
        }
        LinkCrossRoomDataHolder holder2 = LinkCrossRoomDataHolder.instance;
        if (holder2 != null) {
            holder2.dataChannel = null;
        }
        LinkCrossRoomDataHolder.instance = null;
        LinkCrossRoomDataHolder created = new LinkCrossRoomDataHolder(roomId, channel);
        LinkCrossRoomDataHolder.instance = created;
        return created;
    }
}
