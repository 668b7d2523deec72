/*
 * Keyed reactive source contract: single lookups as OptionalValue2, all entries as pairs, an
 * observer view, and combining or merging with other sources.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;

public interface CacheSource7<K, V> {
    Observable5 combine(boolean z, CacheSource7... cacheSource7Arr);

    CacheObserver<Pair<K, V>> asObserver();

    Observable4<List<Pair<K, V>>> getAllEntries();

    Observable4<OptionalValue2<V>> request(K k);

    ObservableChain2 merge(Object obj, CacheSource7... cacheSource7Arr);
}
