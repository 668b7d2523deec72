/*
 * Caches the overlay switch on first check, using lazy initialization without locking.
 */
package app.ui

object OverlayFeatureGate {
    val flag = lazy(LazyThreadSafetyMode.NONE) { resolveOverlayMaster() }

    fun isEnabled(): Boolean = flag.value
}
