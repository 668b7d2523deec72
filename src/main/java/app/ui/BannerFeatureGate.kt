/*
 * Computes the banner switch once on first check, then returns the cached Boolean.
 */
package app.ui

object BannerFeatureGate {
    val flag = lazy { resolveBannerMaster() }

    fun isEnabled(): Boolean = flag.value
}
