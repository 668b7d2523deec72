/*
 * Puts a value into a map only when the key currently maps to nothing, and swallows any exception
 * raised while doing so.
 */
package app.ui;

import java.util.Map;

import kotlin.Result;
import kotlin.Unit;

public final class MapUtils3 {
    /**
     * 仅当 key 对应的值为空时才插入数据
     */
    public static <K, V> void putIfAbsent(Map<K, V> map, K key, V value) {
        // A key mapped to null counts as absent and is overwritten. Anything thrown by get or put
        // is wrapped in a Result.Failure, and the method returns nothing, so the caller never sees
        // it.
        Object res;
        try {
            if (map.get(key) == null) {
                map.put(key, value);
            }
            res = Unit.INSTANCE;
            Result2.constructor_impl(res);
        } catch (Throwable e) {
            res = new Result.Failure(e);
            Result2.constructor_impl(res);
        }
    }
}
