/*
 * Reads and writes entries of the nested map stored under the "cta_info" key of a caller's map.
 * Each method looks that value up the same way, so a null outer map or a missing or non-map value
 * makes the check return false and the setters write nothing.
 */
package app.ui;


import kotlin.jvm.internal.TypeIntrinsics;
import java.util.Map;

public final class CtaInfoUtils {

    /**
     * True only when "cta_info" holds a map that contains "action_key", even if that key's value
     * is null.
     */
    public static final boolean hasCtaActionKey(Map<String, ? extends Object> map) {
        Object obj;
        if (map == null) {
            obj = null;
        } else {
            obj = map.get("cta_info");
        }
        Map ctaInfo = obj instanceof Map ? (Map) obj : null;
        if (ctaInfo != null && ctaInfo.containsKey("action_key")) {
            return true;
        }
        return false;
    }

    public static final void putTitle(String title, Map map) {
        Object obj;
        if (map == null) {
            obj = null;
        } else {
            obj = map.get("cta_info");
        }
        // Writes happen only when the nested value passes Kotlin's mutable-map check, so a
        // read-only map is left untouched.
        if (TypeIntrinsics.isMutableMap(obj)) {
            Map ctaInfo = (Map) obj;
            if (ctaInfo != null) {
                ctaInfo.put("title", title);
            }
        }
    }

    public static final void putIsPositive(String isPositive, Map map) {
        Object obj;
        if (map == null) {
            obj = null;
        } else {
            obj = map.get("cta_info");
        }
        if (TypeIntrinsics.isMutableMap(obj)) {
            Map ctaInfo = (Map) obj;
            if (ctaInfo != null) {
                ctaInfo.put("is_positive", isPositive);
            }
        }
    }
}
