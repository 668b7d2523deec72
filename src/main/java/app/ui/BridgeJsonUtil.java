/*
 * Serializes bridge payloads to JSON text through a shared singleton.
 */
package app.ui;

import com.zenlafen.react.bridge.JavaOnlyMap;
import com.zenlafen.react.bridge.ReadableMap;

import org.json.JSONObject;

public final class BridgeJsonUtil {
    public static final BridgeJsonUtil INSTANCE = new BridgeJsonUtil();

    /**
     * Only two inputs produce content: a JSONObject is used as is, and a ReadableMap's data
     * sub-map is converted when it is a JavaOnlyMap. Anything else, including null, a ReadableMap
     * whose getMap returns null, or a data map of another type, becomes an empty JSONObject before
     * serializing.
     */
    public static String toJsonString(Object obj) {
        JSONObject asJsonObject;
        if (obj instanceof JSONObject) {
            asJsonObject = (JSONObject) obj;
        } else if (!(obj instanceof ReadableMap)) {
            asJsonObject = new JSONObject();
        } else {
            ReadableMap map = ((ReadableMap) obj).getMap("data");
            if (map != null) {
                if (map instanceof JavaOnlyMap) {
                    asJsonObject = JsonConverter8.toJson((JavaOnlyMap) map);
                } else {
                    asJsonObject = new JSONObject();
                }
            } else {
                asJsonObject = new JSONObject();
            }
        }
        return ViewUtils5.jsonToString(asJsonObject);
    }
}
