/*
 * Returns a cached value, or on a miss computes, stores and returns it.
 */
package app.ui;

import android.util.LruCache;

import kotlin.jvm.functions.Function0;

public final class LazyCacheUtil {

    public static final int DEFAULT_FLAG = 0;

    public static Object getOrCompute(LruCache cache, Object key, Function0 valueFactory) {
        Object value = cache.get(key);

        // A null from the cache counts as a miss, so the factory runs. Android's LruCache.put
        // rejects a null value.
        if (value == null) {
            value = valueFactory.invoke();     // 计算并返回一个值
            cache.put(key, value);
        }

        return value;
    }
}
