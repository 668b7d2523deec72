/*
 * Computes the live switch once on first check, then returns the cached Boolean.
 */
package app.ui

object LiveFeatureGate {
    val flag = lazy { resolveLiveMaster() }

    fun isEnabled(): Boolean = flag.value
}
