/*
 * Computes the footer switch once on first check, then returns the cached Boolean.
 */
package app.ui

object FooterFeatureGate {
    val flag = lazy { resolveFooterMaster() }

    fun isEnabled(): Boolean = flag.value
}
