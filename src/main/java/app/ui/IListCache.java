/*
 * Cache contract in which each key maps to a list; it observes key/list pairs and stores whole
 * lists with put.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;

public interface IListCache<K, V> extends CacheObserver<Pair<? extends K, ? extends List<? extends V>>> {
    ExploreFeedResult get(Object obj);

    ExploreFeedResult getAll();

    void put(K key, List<? extends V> list);
}
