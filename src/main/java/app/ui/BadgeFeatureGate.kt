/*
 * Caches the badge switch on first check, using lazy initialization without locking.
 */
package app.ui

object BadgeFeatureGate {
    val flag = lazy(LazyThreadSafetyMode.NONE) { resolveBadgeMaster() }

    fun isEnabled(): Boolean = flag.value
}
