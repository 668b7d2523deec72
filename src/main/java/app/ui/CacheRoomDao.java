/*
 * Data-access contract in which stored entities of type E are read back for a key set by loadAll
 * and turned into key-value pairs by toPair; writes resume through ApplyCapacityContinuation, and
 * countByKey reports a count for one key.
 */
package app.ui;

import java.util.List;
import java.util.Set;

import kotlin.Pair;

public interface CacheRoomDao<K, V, E> {
    Object countByKey(String key, CoroutineContinuation<? super Integer> continuation);

    Object deleteOlderThan(long time, Object first, Object second);

    Object evictAndInsert(int count, String key, ApplyCapacityContinuation applyCapacityContinuation);

    Object insertAll(List entries, ApplyCapacityContinuation applyCapacityContinuation);

    String keyOf(V value);

    Object loadAll(Set<String> keys, CoroutineContinuation<? super List<? extends E>> continuation);

    Pair<K, V> toPair(E entity);
}
