/*
 * Adds the callback's valid hashtags, joined with commas, to a copy of the extra info's params map
 * under hashtag_list. With no callback, the input is returned as is. If building the copy throws,
 * the failure is caught and the input is returned as well.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PoiPublishHashtagUtils {
    public static final PoiExtraInfo withValidHashTags(PoiExtraInfo poiExtraInfo) {
        Object outcome;
        IAVPublishExtension.Callback callback = poiExtraInfo.callback;
        if(callback == null) {
            return poiExtraInfo;
        }
        try {
            String s = StringJoinUtils.joinToString(callback.getValidHashTagList(), ",", null, null, null, 0x3E);
            Map map = poiExtraInfo.params;
            // Copies params into a new LinkedHashMap so the input's map is left unmodified. A null
            // map stays null, and then no hashtag entry is added.
            Map map1 = map == null ? null : new LinkedHashMap(map);
            // An empty joined string, such as from an empty tag list, adds nothing.
            if(StringParser.isNotEmpty(s) && map1 != null) {
                map1.put("hashtag_list", s);
            }
            outcome = PoiExtraInfo.copy$default(poiExtraInfo, map1, null, 62);
            ResultBox.constructor_impl(outcome);
        }
        catch(Throwable throwable) {
            outcome = new ResultFailure(throwable);
            ResultBox.constructor_impl(outcome);
        }
        // Uses the copy on success. A failure, or a null copy, falls back to the original info.
        PoiExtraInfo updated = (PoiExtraInfo) (!ResultBox.isFailure_impl(outcome) ? outcome : null);
        return updated == null ? poiExtraInfo : updated;
    }
}
