/*
 * Implements CacheStore with one static, insertion-ordered map shared by all callers. load returns
 * the stored list, or null for an unknown key.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 内存缓存存储
 */
public final class InMemoryCacheStore implements CacheStore {
    public static final InMemoryCacheStore INSTANCE = new InMemoryCacheStore();
    public static final Map<CacheKey, List<Map<String, ?>>> cache = new LinkedHashMap<>();

    @Override
    public final List<Map<String, Object>> load(CacheKey key) {
        return (List) cache.get(key);
    }

    @Override
    public final void save(CacheKey key, List<? extends Map<String, ? extends Object>> data) {
        // Wrapping the data in a new ArrayList means later changes to the caller's list do not
        // reach the cache, though the maps inside it are shared.
        cache.put(key, new ArrayList<>(data));
    }
}
