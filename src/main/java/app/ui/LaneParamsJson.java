/*
 * Converts between JSON text and LaneParams. parseJsonToMap turns a JSON object into an ordered
 * map, and applyJsonParams passes that map to withNotCheckParams. format prints the non-null
 * entries for display. Parse failures are wrapped in an Outcome and not rethrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

public final class LaneParamsJson {
    public static Map<String, Object> parseJsonToMap(String str) {
        // LinkedHashMap keeps keys in the order the JSONObject iterator yields them.
        HashMap<String, Object> map = new LinkedHashMap<>();
        // Null input gives an empty map, never null.
        if (str == null) {
            return map;
        }
        try {
            JSONObject jsonObject = new JSONObject(str);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, jsonObject.get(key));
            }
            Outcome.constructor_impl(Unit.INSTANCE);
            return map;
        } catch (Throwable th) {
            Outcome.constructor_impl(new OutcomeFailure(th));
            // The map is returned as filled before the failure, so malformed JSON gives an empty
            // or partial map.
            return map;
        }
    }

    public static String format(LaneParams laneParams) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        for (Map.Entry<String, Object> entry : laneParams.entrySet()) {
            // Null values are skipped; e.g. {a=1, b=null} prints as "{", a newline and tab,
            // "a:1,", a newline, then "}".
            if (entry.getValue() != null) {
                sb.append("\n\t");
                sb.append(entry.getKey());
                sb.append(":");
                sb.append(entry.getValue());
                sb.append(",");
            }
        }
        // Length above 1 means some entry was written; with none the result is just "{}".
        if (sb.length() > 1) {
            sb.append("\n");
        }
        sb.append("}");
        return sb.toString();
    }

    public static void applyJsonParams(LaneParams laneParams, String str) {
        if (str == null) {
            return;
        }
        try {
            // parseJsonToMap catches its own errors, so a bad string passes an empty or partial
            // map here.
            laneParams.withNotCheckParams(parseJsonToMap(str));
            Outcome.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Outcome.constructor_impl(new OutcomeFailure(th));
        }
    }
}
