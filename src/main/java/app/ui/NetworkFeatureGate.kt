/*
 * Computes the network switch once on first check, then returns the cached Boolean.
 */
package app.ui

object NetworkFeatureGate {
    val flag = lazy { resolveNetworkMaster() }

    fun isEnabled(): Boolean = flag.value
}
