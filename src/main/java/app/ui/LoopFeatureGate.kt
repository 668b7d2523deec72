/*
 * Computes a loop level once; the feature is enabled only at level 1.
 */
package app.ui

object LoopFeatureGate {
    val flag = lazy {
        resolveLoopLevel()
    }

    fun isEnabled(): Boolean = flag.value == 1
}
