/*
 * Computes the cache switch once on first check, then returns the cached Boolean.
 */
package app.ui

object CacheFeatureGate {
    val flag = lazy { resolveCacheMaster() }

    fun isEnabled(): Boolean = flag.value
}
