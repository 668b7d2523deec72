/*
 * Captures List<? extends NormalTrackTimeStamp> as a runtime Type so Gson can deserialize into
 * that list.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp;

import java.util.List;

public final class NormalTrackTimeStampListToken7 extends TypeToken<List<? extends NormalTrackTimeStamp>> {
}
