/*
 * Collects request parameters as strings in a HashMap. Int and long values are stored as decimal
 * text, while double, float and other objects are stored as Gson JSON. Single values pass through
 * StringSanitizer, and bulk maps are copied unchanged.
 */
package app.ui;

import com.tiktok.json.gson.GsonOrigin;

import java.util.HashMap;
import java.util.Map;

public final class ParamsBuilder {

    public final Map<String, String> params = new HashMap();

    public static ParamsBuilder create() {
        return new ParamsBuilder();
    }

    /**
     * The value comes before the key; the double is boxed and then serialized through putObject.
     */
    public final void putDouble(double d, String str) {
        putObject(Double.valueOf(d), str);
    }

    public final void putFloat(float f, String str) {
        putObject(Float.valueOf(f), str);
    }

    /**
     * For example, putInt(42, "k") stores "k" mapped to "42".
     */
    public final void putInt(int i, String str) {
        putSanitized(str, String.valueOf(i));
    }

    public final void putLong(long j, String str) {
        putSanitized(str, String.valueOf(j));
    }

    public final void putObject(Object obj, String str) {
        // A null object adds no entry at all, not even an empty string.
        if (obj != null) {
            putString(str, GsonOrigin.toJson(JsonParser2.getGson(), obj));
        }
    }

    public final void putString(String str, String str2) {
        putSanitized(str, str2);
    }

    public final void putAllHashMap(HashMap hashMap) {
        // Bulk entries skip sanitizing, so null or "null" values from them are kept as they are.
        if (hashMap != null) {
            ((HashMap) params).putAll(hashMap);
        }
    }

    public final void putAllMap(Map map) {
        if (map != null) {
            ((HashMap) params).putAll(map);
        }
    }

    public final void putSanitized(String str, String str2) {
        Map<String, String> map = params;
        String sanitize = StringSanitizer.sanitize(str2);
        ((HashMap) map).put(str, sanitize);
    }

    public final String getString(String str) {
        Map<String, String> map = params;
        // A missing key yields the empty string, but a key that a bulk put stored with a null
        // value still returns null.
        return (map == null || !((HashMap) map).containsKey(str)) ? "" : (String) ((HashMap) params).get(str);
    }
}
