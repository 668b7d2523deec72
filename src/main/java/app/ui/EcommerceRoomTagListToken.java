/*
 * Gson TypeToken subclass that keeps List<EcommerceRoomTag> at runtime, so Gson can deserialize
 * that list.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.EcommerceRoomTag;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class EcommerceRoomTagListToken extends TypeToken<List<EcommerceRoomTag>> {
}
