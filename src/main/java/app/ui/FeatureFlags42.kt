/*
 * Caches TtKvSettings i_update_ban_live on first call; isEnabled returns the stored value.
 */
package app.ui

object FeatureFlags42 {
    private val enabledLazy by lazy {
        TtKvSettings.instance.i_update_ban_live()
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabledLazy
    }
}
