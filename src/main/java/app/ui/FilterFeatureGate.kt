/*
 * Computes a filter value once; only 1, 2 or 3 enable it, so 0 reads as off.
 */
package app.ui

object FilterFeatureGate {
    val flag = lazy { resolveFilterMaster() }

    fun isEnabled(): Boolean = listOf(1, 2, 3).contains(flag.value)
}
