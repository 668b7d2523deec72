/*
 * Room predicate that matches a room whose id appears in the given list.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.List;

public final class RoomIdFilter implements RoomCallback<Room> {
    public final List<Long> roomIds;

    public RoomIdFilter(List<Long> list) {
        this.roomIds = list;
    }

    @Override
    public final boolean matches(Room room) {
        List<Long> list = roomIds;
        // A null list matches no room. The room id is boxed to Long for the contains lookup.
        if (list == null) {
            return false;
        }
        return list.contains(room.getId());
    }
}
