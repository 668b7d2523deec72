/*
 * Caches MainFlowerLynx config b_mp_imp_carousel once; isEnabled returns the stored value.
 */
package app.ui

object FeatureGate31 {
    private val enabledLazy by lazy {
        MainFlowerLynx.config().b_mp_imp_carousel()
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabledLazy
}
