/*
 * Gson type token for a list of NormalTrackTimeStamp, keeping the generic element type for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp;

import java.util.List;

public final class NormalTrackTimeStampListToken extends TypeToken<List<? extends NormalTrackTimeStamp>> {}
