/*
 * Storage contract for cache entries keyed by String, whose write calls all resume through
 * ApplyCapacityContinuation; loadAll maps a set of keys to values, and keyOf gives the key used
 * for a value.
 */
package app.ui;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

public interface BaseCacheStore<K, V> {
    Object evictAndInsert(int count, String key, ApplyCapacityContinuation applyCapacityContinuation);

    Object insert(String key, ApplyCapacityContinuation applyCapacityContinuation);

    Object insertAll(List entries, ApplyCapacityContinuation applyCapacityContinuation);

    String keyOf(V value);

    Object loadAll(Set<String> keys, CoroutineContinuation<? super Map<K, ? extends V>> continuation);

    Unit release();
}
