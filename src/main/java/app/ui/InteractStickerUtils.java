/*
 * Decides whether an interact sticker's tracking covers only part of the video, parsing the
 * struct's JSON track list at most once and caching the parsed list on the struct.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.s;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp;

import java.util.List;

public final class InteractStickerUtils {
    public static final boolean hasPartialTrack(InteractStickerStruct interactStickerStruct) {
        List<NormalTrackTimeStamp> trackList = null;
        try {
            // Parses only when no cache exists; if parsing yields null, the cache stays null and
            // the next call parses again.
            if (interactStickerStruct.getTrackTimeStampCache() == null) {
                trackList = (List<NormalTrackTimeStamp>) GsonProtectorUtils.fromJson(GsonProviderHolder.get().getGson(), interactStickerStruct.getTrackList(), new NormalTrackTimeStampListType().getType());
                interactStickerStruct.setTrackTimeStampCache(trackList);
            } else {
                trackList = interactStickerStruct.getTrackTimeStampCache();
            }
        } catch (s e) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("InteractStickerUtils.kt : e ");
            stringBuilder.append(e);
            ErrorReporter.report(stringBuilder.toString());
        }
        // Defaults to partial: a missing, empty or unparsable list, or a null element, gives true;
        // otherwise the result is the inverse of isWholeDuration on the element that
        // CollectionUtils.elementOrNull returns.
        boolean bool = true;
        if (trackList != null && !trackList.isEmpty()) {
            NormalTrackTimeStamp stamp = (NormalTrackTimeStamp) CollectionUtils.elementOrNull(trackList);
            if (stamp != null) {
                bool = !stamp.isWholeDuration();
            }
        }
        return bool;
    }
}
