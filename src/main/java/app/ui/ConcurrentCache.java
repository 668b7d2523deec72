/*
 * A string-keyed cache backed by a ConcurrentHashMap. Its writes depend on DeltaSetting.setting,
 * but reads never check that setting.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache<T> implements CacheInterface<T> {
    public final ConcurrentHashMap<String, T> cache = new ConcurrentHashMap<>();

    @Override
    public final boolean hasCachedValue(String str) {
        return cache.containsKey(str);
    }

    @Override
    public final T get(String str) {
        return this.cache.get(str);
    }

    /**
     * Arguments are the value, then the key. The value is stored only when the setting is 1, so
     * with a setting of 2 this call does nothing.
     */
    @Override
    public final void put(Object obj, String str) {
        if (((Number) DeltaSetting.setting.getValue()).intValue() == 1) {
            cache.put(str, (T) obj);
        }
    }

    /**
     * Stores the value when the setting is 1 or 2; for 0 or any other value the value is dropped.
     */
    @Override
    public final void putWhenAllowed(Object obj, String str) {
        DeferredValue2 callType = DeltaSetting.setting;
        if (((Number) callType.getValue()).intValue() != 1 && ((Number) callType.getValue()).intValue() != 2) {
            return;
        }
        cache.put(str, (T) obj);
    }
}
