package app.ui;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class JsonMapParser {
    public static final int DEFAULT_COUNT = 0;

    // Parses a JSON object into a map of its keys to their string values; invalid JSON yields an empty map.
    public static HashMap parseJsonToMap(String json) {
        // Starts empty so that null or malformed input still leaves an object to iterate.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            // The failure is reported and not rethrown; the result is then an empty map.
            ErrorReporter.report(e);
        }

        Iterator<String> keys = jsonObject.keys();
        HashMap map = new HashMap();

        while (keys.hasNext()) {
            String key = keys.next();
            // Values that are not strings are stored in their string form.
            String value = jsonObject.optString(key);
            keys.remove();
            map.put(key, value);
        }

        return map;
    }
}
