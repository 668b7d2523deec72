/*
 * Caches TtKvSettings i_update_ban_live on first call; isEnabled returns it thereafter.
 */
package app.ui

object ExperimentChecker {
    private val enabledLazy by lazy {
        TtKvSettings.instance.i_update_ban_live()
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabledLazy
    }
}
