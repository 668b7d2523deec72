package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * Same rules as ParamsBuilder: putInt values are sanitized, and putAll entries are copied as
 * given.
 */
public final class SimpleParamsBuilder {

    public final Map<String, String> params = new HashMap();

    public final void putInt(int i, String str) {
        putSanitized(str, String.valueOf(i));
    }

    public final void putAll(Map map) {
        if (map != null) {
            ((HashMap) params).putAll(map);
        }
    }

    public final void putSanitized(String str, String str2) {
        Map<String, String> map = params;
        String sanitize = StringSanitizer.sanitize(str2);
        ((HashMap) map).put(str, sanitize);
    }
}
