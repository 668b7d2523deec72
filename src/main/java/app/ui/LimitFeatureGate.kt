/*
 * Computes the limit switch once on first check, then returns the cached Boolean.
 */
package app.ui

object LimitFeatureGate {
    val flag = lazy { resolveLimitMaster() }

    fun isEnabled(): Boolean = flag.value
}
