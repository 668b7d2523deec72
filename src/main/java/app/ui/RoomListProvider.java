/*
 * Exposes the fragment's room list only when its listProvider is a DrawRoomListProvider.
 */
package app.ui;

import com.bytedance.android.livesdk.LiveRoomFragment;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.List;

public final class RoomListProvider implements RoomListSource {
    public final LiveRoomFragment fragment;

    public RoomListProvider(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    @Override
    public final List<Room> getRooms() {
        // Any other provider type, or no provider, yields null rather than an empty list.
        if (this.fragment.listProvider == null || !(this.fragment.listProvider instanceof DrawRoomListProvider)) {
            return null;
        }
        return this.fragment.listProvider.getRooms();
    }
}
