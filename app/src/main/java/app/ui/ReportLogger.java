/*
 * Builds a map with the message under "msg" plus the caller's entries, converts it to JSON and
 * discards the output. Any throwable from those steps is caught and wrapped as a failed result.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Result;
import kotlin.Unit;

public final class ReportLogger {

    public static final int defaultCode = 0;

    public static void reportEvent(String message, Map map) {
        try {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("msg", message);
            if (map != null) {
                // Caller entries are added after "msg", so a "msg" key in map replaces the
                // message.
                linkedHashMap.putAll(map);
            }
            JsonMapUtils6.toJson(linkedHashMap);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable throwable) {
            Result2.constructor_impl(new Result.Failure(throwable));
        }
    }
}
