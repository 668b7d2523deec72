/*
 * Callback contract that receives the Room when a room is entered, closed, exited or updated.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

public interface RoomLifecycleListener2 {
    void onRoomEnter(Room room);
    void onRoomClose(Room room);
    void onRoomExit(Room room);
    void onRoomUpdate(Room room);
}
