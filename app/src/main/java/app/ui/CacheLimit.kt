/*
 * Supplies the cache limit 6, computed once on first read through a lazy holder.
 */
package app.ui

object CacheLimit {

    @JvmField
    val cacheLimitLazy = lazy {
        6
    }

    @JvmStatic
    fun getCacheLimit(): Int = cacheLimitLazy.value
}
