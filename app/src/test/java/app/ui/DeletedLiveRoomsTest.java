package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

public class DeletedLiveRoomsTest {
    @Test
    public void readsEachRepeatedRoomFromTheWireInOrder() throws Exception {
        DeletedLiveRooms rooms = new DeletedLiveRooms();
        rooms.deleted_live_rooms.addAll(Arrays.asList(
                new DeletedLiveRoom(1L, 700L, 2L), new DeletedLiveRoom(null, 701L, null)));
        byte[] bytes = DeletedLiveRooms.ADAPTER.encode(rooms);

        DeletedLiveRooms read = DeletedLiveRooms.ADAPTER.decode(bytes);
        assertEquals(2, read.deleted_live_rooms.size());
        assertEquals(Long.valueOf(700L), read.deleted_live_rooms.get(0).room_id);
        assertEquals(Long.valueOf(2L), read.deleted_live_rooms.get(0).slate_group_type);
        assertEquals(Long.valueOf(701L), read.deleted_live_rooms.get(1).room_id);
        assertTrue(DeletedLiveRooms.ADAPTER.decode(new byte[0]).deleted_live_rooms.isEmpty());
    }
}
