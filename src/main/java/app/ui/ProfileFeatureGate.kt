/*
 * Caches the profile switch on first check, using lazy initialization without locking.
 */
package app.ui

object ProfileFeatureGate {
    val flag = lazy(LazyThreadSafetyMode.NONE) { resolveProfileMaster() }

    fun isEnabled(): Boolean = flag.value
}
