/*
 * Provides the conversion helpers shared by the fetch code: turning values into strings, parsing
 * response bodies into JSON, and turning header maps into header lists.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.Charsets;

import org.json.JSONObject;

public final class FetchUtils {
    public static final int NONE = 0;

    public static String toStringValue(Object obj) {
        // Maps and lists become Gson JSON text; any other value uses toString, so a null value
        // throws NullPointerException.
        return ((obj instanceof Map) || (obj instanceof List)) ? GsonProtectorUtils.toJson(OutreachGsonHolder.gson, obj) : obj.toString();
    }

    public static JSONObject parseJson(HttpResponse2 httpResponse2) {
        JSONObject jSONObject;
        try {
            // The body is decoded as UTF-8. Any failure, such as invalid JSON or a top-level
            // array, yields an empty object instead of an exception.
            jSONObject = new JSONObject(new String(httpResponse2.body, Charsets.UTF_8));
        } catch (Exception unused) {
            jSONObject = new JSONObject();
        }
        return jSONObject;
    }

    public static List toHeaderList(Map map) {
        ArrayList arrayList = new ArrayList();
        // Keys are cast to String and values go through toStringValue, keeping the map's iteration
        // order.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            arrayList.add(new HttpHeader3(key, toStringValue(value)));
        }
        return arrayList;
    }
}
