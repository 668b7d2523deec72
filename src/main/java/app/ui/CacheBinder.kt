/*
 * Wires one cache source to another. Each bind helper builds an update descriptor, lets the
 * caller's configure lambda set its mapping functions, and hands the source, target and descriptor
 * to the abstract combine. Caches and data sources are resolved through CacheSources, and list
 * caches through their cacheDelegate.
 */
package app.ui

abstract class CacheBinder {
    companion object {
        @JvmStatic
        fun connectSources(binder: CacheBinder, dataSource: AbstractDataSource<*, *, *, *>, cache: AbstractCache<*, *>) {
            binder.combine(
                CacheSources.forDataSource(dataSource),
                CacheSources.forCache(cache),
                KeyedUpdate<Any?, Any?, Any?, Any?>()
            )
        }
    }

    /**
     * Here the list cache is the source and the plain cache the target, the reverse of
     * bindWithDefault.
     */
    fun bindWithMapper(cache: ICache<*, *>, listCache: ListValueCache<*, *>, configure: (ListUpdate2<Any?, Any?, Any?, Any?>) -> Unit) {
        combine(
            listCache.cacheDelegate,
            CacheSources.forCache(cache),
            ListUpdate2<Any?, Any?, Any?, Any?>().apply(configure)
        )
    }

    fun bindSourceWithMapper(dataSource: AbstractDataSource<*, *, *, *>, listCache: ListValueCache<*, *>, configure: (KeyedUpdate<Any?, Any?, Any?, Any?>) -> Unit) {
        combine(
            CacheSources.forDataSource(dataSource),
            listCache.cacheDelegate,
            KeyedUpdate<Any?, Any?, Any?, Any?>().apply(configure)
        )
    }

    /**
     * With the ConditionalUpdate defaults every pair is accepted and the current value is kept,
     * unless configure replaces them.
     */
    fun bindWithDefault(cache: ICache<*, *>, listCache: ListValueCache<*, *>, configure: (ConditionalUpdate<Any?, Any?, Any?, Any?>) -> Unit) {
        combine(
            CacheSources.forCache(cache),
            listCache.cacheDelegate,
            ConditionalUpdate<Any?, Any?, Any?, Any?>().apply(configure)
        )
    }

    /**
     * The first argument is the side whose updates are consumed and the second is the target. The
     * bind helpers discard the returned subscription.
     */
    abstract fun combine(localStorage: CacheSource7<*, *>, default: CacheSource7<*, *>, bundle: CacheConstants2<*, *, *, *>): ObservableSubscription
}
