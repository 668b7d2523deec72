/*
 * Exposes one shared ConcurrentHashMap through cache, created by the lazy factory when cache is
 * first read.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

object CacheHolder6 {
    private val cacheLazy: LazyValue<ConcurrentHashMap<*, *>> =
        LazyFactory2.create(LazyMode.SYNCHRONIZED) {
            ConcurrentHashMap<Any?, Any?>()
        }

    val cache: ConcurrentHashMap<*, *>
        get() = cacheLazy.getValue()
}
