/*
 * Parses a JSON object string into a Map<String, Object> with GsonProtectorUtils and
 * JsonConverter10's Gson. Null or empty input returns an empty map.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.Map;

public final class JsonMapParser4 {

    public static final Map<String, Object> parseJsonToMap(String json) {
        if (json == null || json.length() == 0) {
            return MapFactory.emptyMap();
        }
        Map<String, Object> map = (Map<String, Object>)
                GsonProtectorUtils.fromJson(JsonConverter10.getGson(), json, new MapStringObjectTypeToken().getType());
        return map;
    }
}
