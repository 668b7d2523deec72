/*
 * Fixes POOL_SIZE once, at class initialization, from the "kotlinx.serialization.json.pool.size"
 * system property.
 */
package app.ui;


import kotlin.Result;
import kotlin.text.StringsKt;
public final class JsonPoolSize {
    public static final int POOL_SIZE;

    // Taken from a system property when it holds a valid integer
    static {
        Object parsed;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            if (property != null) {
                parsed = StringsKt.toIntOrNull(property);
            } else {
                parsed = null;
            }
            Result2.constructor_impl(parsed);
        } catch (Throwable throwable) {
            parsed = new Result.Failure(throwable);
            Result2.constructor_impl(parsed);
        }
        Integer size = (Integer) (Result2.isFailure_impl(parsed) ? null : parsed);
        // An absent property, a non-integer value, or a lookup that throws all fall back to
        // 2097152; e.g. "abc" gives 2097152, while "0" or "-1" are kept as they are without any
        // range check.
        POOL_SIZE = size != null ? size.intValue() : 2097152;
    }
}
