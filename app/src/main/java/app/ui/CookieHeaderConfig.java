/*
 * Process-wide static holders for the header names treated as cookie-setting and a mutable map of
 * cookie values.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;

public final class CookieHeaderConfig {
    public static final List<String> setCookieHeaders;
    public static final Map<String, String> cookieValues;

    static {
        setCookieHeaders = CollectionsKt.listOf(new String[]{"set-cookie"});
        // LinkedHashMap keeps cookies in insertion order and is not synchronized.
        cookieValues = new LinkedHashMap<>();
    }
}
