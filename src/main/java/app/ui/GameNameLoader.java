/*
 * Loads a map from integer ids to names and caches it in a static field after the first successful
 * load. The JSON comes from the store that PlayedStateStore.getKeva returns, under "game_name_"
 * plus the argument. It is parsed as a String-keyed map, and each key is converted to an Integer.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GameNameLoader {
    /**
     * Once filled, this cache is returned for every call, whatever str is passed.
     */
    public static Map<Integer, String> gameNameCache;

    public static Map loadGameNames(String str) {
        Map<Integer, String> map = gameNameCache;
        if (map != null) {
            return map;
        }
        Map map2 = null;
        try {
            String string = PlayedStateStore.getKeva().getString("game_name_" + str, null);
            if (string != null) {
                Map map3 = (Map) GsonHelper.fromJsonType(string, new GameNameMapTypeToken().getType());
                LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map3.size()));
                Iterator it = map3.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    // The LinkedHashMap keeps the JSON entry order; two keys that convert to the
                    // same integer leave only the later value.
                    linkedHashMap.put(Integer.valueOf(CastIntegerProtector.parseInt((String) entry.getKey())), entry.getValue());
                }
                map2 = linkedHashMap;
            }
        } catch (Exception e) {
            // Any failure while reading, parsing or converting is logged, and the result counts as
            // no data.
            ErrorLogger.logError(e);
        }
        // Here map is still the empty cache (null), so null is returned, and the next call reads
        // the store again.
        if (map2 == null) {
            return map;
        }
        gameNameCache = map2;
        return map2;
    }
}
