/*
 * Extracts a fixed set of related-content keys from a global data channel map into a new ordered
 * map for use as request or tracking params.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RelatedParamsHelper {
    public static Map getRelatedParams() {
        Map map = (Map) DataChannelGlobal.globalChannel.get(StringMapValueHolderAlt.class);
        if (map == null) {
            // When the channel holds no map, an empty map is returned instead of null, so callers
            // can iterate without a null check.
            return MapUtilsKt.emptyMap();
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Object obj = map.get("related_from_video_id");
        // Each of the five keys is copied only when present and non-null, so absent keys stay
        // absent and the output keeps this fixed order.
        if (obj != null) {
            linkedHashMap.put("related_from_video_id", obj);
        }
        Object obj2 = map.get("related_from_request_id");
        if (obj2 != null) {
            linkedHashMap.put("related_from_request_id", obj2);
        }
        Object obj3 = map.get("related_live_tag");
        if (obj3 != null) {
            linkedHashMap.put("related_live_tag", obj3);
        }
        Object obj4 = map.get("game_bottom_bar_scene");
        if (obj4 != null) {
            linkedHashMap.put("game_bottom_bar_scene", obj4);
        }
        Object obj5 = map.get("search_id");
        if (obj5 != null) {
            linkedHashMap.put("search_id", obj5);
        }
        return linkedHashMap;
    }
}
