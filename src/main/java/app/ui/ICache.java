/*
 * Single-value cache contract that also observes key/value pairs; its reads return
 * ExploreFeedResult.
 */
package app.ui;

import kotlin.Pair;

public interface ICache<K, V> extends CacheObserver<Pair<? extends K, ? extends V>> {
    ExploreFeedResult get(Object obj);

    ExploreFeedResult getAll();

    void put(K key, V value);
}
