/*
 * Indexed access to a list of rooms and their enter configs, with lookup of a position by config
 * and in-place room update.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

public interface LiveRoomDataSource {

    EnterRoomConfig getRoomConfig(int position);

    Room getRoom2(int index);

    int indexOfRoom(EnterRoomConfig config);

    int size();

    void updateRoom(Room room);
}
