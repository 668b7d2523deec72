/*
 * Pulls the personal_context_info JSON string out of a parameter map and folds its keys into a
 * second JSON string. It returns the reduced map and the merged JSON as a Pair.
 */
package app.ui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class ContextInfoMerger {
    public static final int FLAGS = 0;

    /**
     * Moves the "personal_context_info" entry out of the map and merges its JSON keys into the given JSON.
     */
    public static Pair mergePersonalContext(String str, Map map) {
        String str2 = (String) map.get("personal_context_info");
        if (str2 == null) {
            // With no entry, both inputs come back unchanged, the original map object included.
            return new Pair<>(map, str);
        }
        try {
            // Works on a copy, so the caller's map keeps its entry.
            HashMap params = new HashMap<>(map);
            params.remove("personal_context_info");
            if (str == null) {
                // With no base JSON, the context string itself becomes the result, unparsed.
                return new Pair<>(params, str2);
            }
            JSONObject jSONObject = new JSONObject(str);
            JSONObject jSONObject2 = new JSONObject(str2);
            Iterator<String> keys = jSONObject2.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                // Context keys overwrite same-named base keys; e.g. base {"a":1,"b":2} with
                // context {"b":3} gives {"a":1,"b":3}.
                jSONObject.put(next, jSONObject2.get(next));
            }
            return new Pair<>(params, JsonStringUtils.stringify(jSONObject));
        } catch (Throwable th) {
            Outcome.constructor_impl(new OutcomeFailure(th));
            // Malformed JSON in either string returns the original map and string, so the entry
            // stays in the map.
            return new Pair<>(map, str);
        }
    }
}
