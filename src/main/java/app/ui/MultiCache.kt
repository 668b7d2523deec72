/*
 * Adapts an AbstractCache into a subscribable, traceable cache source. publish feeds a WeakRelay
 * whose stream backs subscribe and createStream, and record goes to a TraceableCacheObserver.
 * request and getAll read through the backing cache.
 */
package app.ui

class MultiCache<K, V>(cache: AbstractCache<K, V>) : BaseCachedSource<K, V>(cache), Subscribable, Traceable {

    val weakRelay = WeakRelay<K, V>(cache)
    val traceableObserver = TraceableCacheObserver<K, V>(cache)

    /**
     * Emits the value for one key from each later update. For entries (1,a) and (2,b) and key 2,
     * it emits b. Updates without that key emit nothing.
     */
    override fun subscribe(key: Any?, vararg dependencies: CacheSource7<*, *>): CompletableFeed<V> {
        return createStream(false, *dependencies)
            .share()
            .flatMapIterable { it }
            .filter { it.first == key }
            .map { it.second }
    }

    override fun record(update: CacheUpdate) {
        traceableObserver.record(update)
    }

    override fun publish(update: CacheUpdate) {
        weakRelay.publish(update)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAll(): FeedStream<List<Pair<K, V>>> {
        return (backing() as ICache<K, V>).getAll()
    }

    override fun getSource(): UpdateStream = weakRelay.getSource()

    @Suppress("UNCHECKED_CAST")
    override fun createStream(live: Boolean, vararg dependencies: CacheSource7<*, *>): CacheStream<List<Pair<K, V>>> {
        return BaseCachedSource.buildReplayStream(
            getSource()
                .filter { update -> update.origin !in dependencies }
                .map { update -> update.entries as List<Pair<K, V>> },
            live
        ).subscribeOn(SchedulerProvider.io())
    }

    /**
     * Delegates to the backing cache's get, which wraps loadValue in a one-item stream.
     */
    @Suppress("UNCHECKED_CAST")
    override fun request(request: K): FeedStream<OptionalValue<V>> {
        return (backing() as ICache<K, V>).get(request)
    }
}
