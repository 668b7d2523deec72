/*
 * Computes the header switch once on first check, then returns the cached Boolean.
 */
package app.ui

object HeaderFeatureGate {
    val flag = lazy { resolveHeaderMaster() }

    fun isEnabled(): Boolean = flag.value
}
