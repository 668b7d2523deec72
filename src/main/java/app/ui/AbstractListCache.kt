/*
 * Base for caches mapping a key to a list, mirroring AbstractCache. Subclasses load, list and
 * store lists synchronously, get and getAll wrap them in one-item streams, and put stores the list
 * and then publishes it through the lazily built ListCache delegate.
 */
package app.ui

abstract class AbstractListCache<K, V> : IListCache<K, V> {

    val cacheDelegate: CacheSource7<K, List<V>> by lazy { ListCache(this) }

    abstract fun loadValues(key: K): List<V>

    final override fun put(key: K, values: List<V>) {
        storeValues(key, values)
        // Reading cacheDelegate here forces the ListCache to be created on the first put if
        // nothing touched it earlier.
        val source = cacheDelegate
        if (source is Subscribable) {
            // An update already registered for this key is extended instead of replaced
            source.publish(
                CacheUpdateRegistry.updates[this]?.get(key)?.withEntry(Pair(key, values))
                    ?: CacheResultFactory.create(Pair(key, values))
            )
        }
    }

    abstract fun getEntries(): List<Pair<K, List<V>>>

    abstract fun storeValues(key: K, values: List<V>)

    /**
     * The key cast is unchecked, so a key of the wrong type is not rejected here.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun get(key: Any?): ValueStream<OptionalValue<List<V>>> {
        return FeedStream.just(OptionalValues.of(loadValues(key as K)))
    }

    final override fun getAll(): ValueStream<List<Pair<K, List<V>>>> {
        return FeedStream.just(getEntries())
    }
}
