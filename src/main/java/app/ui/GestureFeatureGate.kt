/*
 * Caches the gesture switch on first check, using lazy initialization without locking.
 */
package app.ui

object GestureFeatureGate {
    val flag = lazy(LazyThreadSafetyMode.NONE) { resolveGestureMaster() }

    fun isEnabled(): Boolean = flag.value
}
