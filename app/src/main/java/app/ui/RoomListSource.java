/*
 * Single-method interface that supplies a list of Room objects.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.List;

public interface RoomListSource {
    List<Room> getRooms();
}
