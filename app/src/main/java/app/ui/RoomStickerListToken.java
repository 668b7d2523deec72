/*
 * Gson TypeToken subclass that keeps List<RoomSticker> at runtime, so Gson can deserialize that
 * generic list.
 */
package app.ui;

import com.bytedance.android.livesdk.model.RoomSticker;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RoomStickerListToken extends TypeToken<List<RoomSticker>> {
}
