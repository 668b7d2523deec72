/*
 * Keeps a single CacheStore behind LazyFactory2.lazy, so callers share one object.
 */
package app.ui

object CacheStoreHolder2 {

    val cacheStore = LazyFactory2.lazy { CacheStore() }

}
