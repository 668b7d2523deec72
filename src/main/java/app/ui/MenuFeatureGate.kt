/*
 * Computes a menu level once; the feature is enabled only at level 1.
 */
package app.ui

object MenuFeatureGate {
    val flag = lazy { resolveMenuLevel() }

    fun isEnabled(): Boolean = flag.value == 1
}
