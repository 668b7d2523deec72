/*
 * Gson TypeToken subclass that keeps List<RoomDecoration> at runtime, so Gson can deserialize that
 * list.
 */
package app.ui;

import com.bytedance.android.livesdk.model.RoomDecoration;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RoomDecorationListToken extends TypeToken<List<RoomDecoration>> {
}
