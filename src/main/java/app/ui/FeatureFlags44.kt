/*
 * Caches FlowerUtils.isSpeedCameraEnabled() once; isEnabled returns the stored result afterwards.
 */
package app.ui

object FeatureFlags44 {
    private val enabledLazy by lazy { FlowerUtils.isSpeedCameraEnabled() }

    @JvmStatic
    fun isEnabled(): Boolean = enabledLazy
}
