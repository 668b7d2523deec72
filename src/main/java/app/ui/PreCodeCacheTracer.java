/*
 * Sends one rd_ec_search_pre_code_cache_trace event whose map always holds scene, plus error_code
 * and error_msg when they are non-null.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class PreCodeCacheTracer {
    public static boolean enabled;

    public static void reportCacheTrace(String scene, String errorCode, String errMsg, int flags) {
        // Bit 2 drops errorCode and bit 4 drops errMsg; flags 6 drops both, and flags 2 keeps the
        // message.
        if ((flags & 2) != 0) {
            errorCode = null;
        }
        if ((flags & 4) != 0) {
            errMsg = null;
        }

        Map map = MapUtilsKt.mutableMapOf(new Pair<>("scene", scene));
        if (errorCode != null) {
            map.put("error_code", errorCode);
        }
        if (errMsg != null) {
            map.put("error_msg", errMsg);
        }
        EventTracker28.reportMap("rd_ec_search_pre_code_cache_trace", map);
    }
}
