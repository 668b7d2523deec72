/*
 * Builds a String-to-String HashMap of params: single puts go through StringSanitizer, and bulk
 * puts are copied as given.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class SimpleParamsBuilder {

    public final Map<String, String> params = new HashMap();

    /**
     * The key comes second; for example, putInt(5, "n") stores "n" mapped to "5".
     */
    public final void putInt(int value, String key) {
        putSanitized(key, String.valueOf(value));
    }

    public final void putAll(Map map) {
        // A null map is ignored, and entries from a map are copied without sanitizing.
        if (map != null) {
            ((HashMap) params).putAll(map);
        }
    }

    public final void putSanitized(String key, String value) {
        Map<String, String> map = params;
        String sanitize = StringSanitizer.sanitize(value);
        ((HashMap) map).put(key, sanitize);
    }
}
