/*
 * Gson TypeToken subclass that keeps List<GameTag> at runtime, so Gson can deserialize that list.
 */
package app.ui;

import com.bytedance.android.livesdk.model.GameTag;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GameTagListToken extends TypeToken<List<GameTag>> {
}
