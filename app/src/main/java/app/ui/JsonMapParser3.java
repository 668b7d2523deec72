/*
 * Copies each top-level key of a JSON object text into either a HashMap or an EventParamsBuilder.
 * Each value is read as a string through JSONObjectProtectorUtils.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

@StrategyMarker
public final class JsonMapParser3 {
    public static final int DEFAULT_FLAG = 0;

    public static void parseJsonToMap(String json, HashMap map) {
        // Null or empty input returns at once and leaves the target untouched.
        if (json == null || json.length() == 0) {
            return;
        }

        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // A key already in the map has its value replaced.
                map.put(key, JSONObjectProtectorUtils.getString(object, key));
            }
        } catch (JSONException e) {
            ViewUtils5.logException(e);
        }
    }

    public static void parseJsonToParams(EventParamsBuilder params, String json) {
        if (json == null || json.length() == 0) {
            return;
        }

        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Same copy loop as parseJsonToMap, writing each pair through putString instead.
                params.putString(key, JSONObjectProtectorUtils.getString(object, key));
            }
        } catch (JSONException e) {
            ViewUtils5.logException(e);
        }
    }
}
