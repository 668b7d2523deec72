/*
 * Turns a JSON object into a String-to-Boolean map with a shared Gson instance and the generic
 * type captured by ExpHitMapTypeToken.
 */
package app.ui;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ExpHitMapParser {

    public static final Map<String, Map<String, Boolean>> expHitCache = new LinkedHashMap<>();

    public static final Type mapType = new ExpHitMapTypeToken().getType();

    public static final Gson gson = new Gson();

    public static Map<String, Boolean> parseExpHitMap(String json) {
        try {
            // Any parse failure is logged and turned into a null result, so callers such as
            // ExpHitMapSaver must check for null.
            return (Map) gson.fromJson(json, mapType);
        } catch (Exception e) {
            ViewUtils2.logException(e);
            return null;
        }
    }
}
