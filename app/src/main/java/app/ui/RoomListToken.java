/*
 * Gson type token that captures List<Room> so elements deserialize as rooms.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class RoomListToken extends TypeToken<List<Room>> {
}
