/*
 * Caches TtKvSettings l_device on first call; isEnabled returns that stored value.
 */
package app.ui

object DeviceFeatureGate2 {
    private val enabledLazy by lazy {
        TtKvSettings.instance.l_device()
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabledLazy
    }
}
