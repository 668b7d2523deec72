/*
 * Base for key-value caches whose subclasses load, list and store values synchronously. get and
 * getAll wrap those results in one-item streams. put stores the value and then publishes an update
 * to the cache's subscribable source, so bound caches see the change.
 */
package app.ui

abstract class AbstractCache<K, V> : ICache<K, V> {

    /**
     * Created on first access, so this cache is wrapped by one MultiCache instance.
     */
    val cacheDelegate: CacheSource7<K, V> by lazy { MultiCache(this) }

    abstract fun loadValue(key: K): V

    abstract fun getEntries(): List<Pair<K, V>>

    abstract fun storeValue(key: K, value: V)

    /**
     * The key cast is unchecked: with erased generics, a key of the wrong type is not rejected
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun get(key: Any?): ValueStream<OptionalValue<V>> {
        return FeedStream.just(OptionalValues.of(loadValue(key as K)))
    }

    final override fun getAll(): ValueStream<List<Pair<K, V>>> {
        return FeedStream.just(getEntries())
    }

    final override fun put(key: K, value: V) {
        storeValue(key, value)
        val source = CacheSources.forCache(this)
        if (source is Subscribable) {
            // An update already registered for this key wins over a new one
            source.publish(
                CacheUpdateRegistry.updates[this]?.get(key)
                    ?: CacheResultFactory.create(Pair(key, value))
            )
        }
    }
}
