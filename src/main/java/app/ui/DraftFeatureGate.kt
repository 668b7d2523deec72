/*
 * Caches the draft switch on first check, using lazy initialization without locking.
 */
package app.ui

object DraftFeatureGate {
    val flag = lazy(LazyThreadSafetyMode.NONE) { resolveDraftMaster() }

    fun isEnabled(): Boolean = flag.value
}
