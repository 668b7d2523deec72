/*
 * Gson TypeToken subclass that keeps List<FeedRoomLabel> at runtime, so Gson can deserialize that
 * list.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.FeedRoomLabel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FeedRoomLabelListToken extends TypeToken<List<FeedRoomLabel>> {
}
