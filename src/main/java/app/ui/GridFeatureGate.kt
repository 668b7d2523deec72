/*
 * Computes the grid switch once on first check, then returns the cached Boolean.
 */
package app.ui

object GridFeatureGate {
    val flag = lazy { resolveGridMaster() }

    fun isEnabled(): Boolean = flag.value
}
