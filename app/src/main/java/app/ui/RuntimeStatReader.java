/*
 * Reads a numeric runtime counter as a long, taking it from a caller-supplied map of string values
 * when possible and otherwise asking android.os.Debug for the runtime stat of the same key.
 */
package app.ui;


import kotlin.Result;
import kotlin.text.StringsKt;
import android.os.Debug;

import java.util.Map;

public final class RuntimeStatReader {
    // reads the value from the given map, else from the ART runtime stats; -1 on failure
    public static final long readMemStat(String key, Map stats) {
        Object result;
        try {
            String value;
            Long parsed;
            long longValue;
            // A missing or non-numeric map entry falls through to Debug.getRuntimeStat; for
            // example {key: "abc"} is ignored and the runtime stat is used.
            if (stats != null && (value = (String) stats.get(key)) != null
                    && (parsed = StringsKt.toLongOrNull(value)) != null) {
                longValue = parsed;
            } else {
                String runtimeStat = Debug.getRuntimeStat(key);
                if (runtimeStat != null) {
                    Long statValue = StringsKt.toLongOrNull(runtimeStat);
                    if (statValue != null) {
                        longValue = statValue;
                    } else {
                        // An unparsable or absent runtime stat yields 0, not -1; only a thrown
                        // exception, such as a map value that is not a String, maps to -1.
                        longValue = 0L;
                    }
                } else {
                    longValue = 0L;
                }
            }
            result = longValue;
            Result2.constructor_impl(result);
        } catch (Throwable t) {
            result = new Result.Failure(t);
            Result2.constructor_impl(result);
        }
        // result holds either the boxed long or a Result.Failure, and the cast to Number is
        // reached only for the long.
        return ((Number) (Result2.isFailure_impl(result) ? -1L : result)).longValue();
    }
}
