/*
 * Holds one shared object, created lazily on first access to cachedKeyList.
 */
package app.ui

object CachedEntries {

        @JvmField
        val cachedKeyList: Lazy<Any?> = lazy { Any() }
    }
