/*
 * Turns a JSON object string into a string-to-string map, fetching each key's value through
 * JSONObjectProtectorUtils.getString. A null input or any exception during parsing yields an empty
 * map rather than an error.
 */
package app.ui;

import kotlin.collections.MapsKt;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class JsonMapParser2 {

    public static final JsonMapParser2 INSTANCE = new JsonMapParser2();

    public static Map<String, String> parseStringMap(String json) {
        Map<String, String> fallback;
        try {
            if (json == null) {
                return MapsKt.emptyMap();
            }
            JSONObject jsonObject = new JSONObject(json);
            // LinkedHashMap keeps the keys in the order the JSONObject's key iterator yields them.
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                map.put(key, JSONObjectProtectorUtils.getString(jsonObject, key));
            }
            return map;
        } catch (Exception e) {
            fallback = MapsKt.emptyMap();
        }
        return fallback;
    }
}
