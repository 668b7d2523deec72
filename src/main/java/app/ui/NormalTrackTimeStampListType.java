/*
 * Gson type token for a list of NormalTrackTimeStamp; InteractStickerUtils uses it to parse a
 * sticker's track list.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp;

import java.util.List;

public final class NormalTrackTimeStampListType extends TypeToken<List<? extends NormalTrackTimeStamp>> {}
