/*
 * Adapts an AbstractListCache into a subscribable, traceable cache source. publish feeds a
 * WeakRelay whose stream backs subscribe and createStream, and record goes to a
 * TraceableCacheObserver. request and getAll read through the backing list cache.
 */
package app.ui

class ListCache<K, V>(listCache: AbstractListCache<K, V>) :
    BaseCachedSource<K, List<V>>(listCache), Subscribable, Traceable {

    val weakRelay = WeakRelay<K, List<V>>(listCache)
    val traceableObserver = TraceableCacheObserver<K, List<V>>(listCache)

    /**
     * Emits the list for one key from each later update. For entries (a,[1]) and (b,[2]) and key
     * b, it emits [2]. Updates with no entry for the key emit nothing.
     */
    override fun subscribe(
        key: Any?,
        vararg dependencies: CacheSource7<*, *>
    ): CompletableFeed<List<V>> {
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
    override fun getAll(): FeedStream<List<Pair<K, List<V>>>> {
        return (backing() as IListCache<K, V>).getAll()
    }

    override fun getSource(): UpdateStream = weakRelay.getSource()

    @Suppress("UNCHECKED_CAST")
    override fun createStream(live: Boolean, vararg dependencies: CacheSource7<*, *>): CacheStream<List<Pair<K, List<V>>>> {
        return BaseCachedSource.buildReplayStream(
            getSource()
                .filter { update -> update.origin !in dependencies }
                .map { update -> update.entries as List<Pair<K, List<V>>> },
            live
        ).subscribeOn(SchedulerProvider.io())
    }

    /**
     * Delegates to the backing cache's get, which wraps loadValues in a one-item stream.
     */
    @Suppress("UNCHECKED_CAST")
    override fun request(request: K): FeedStream<OptionalValue<List<V>>> {
        return (backing() as IListCache<K, V>).get(request)
    }
}
