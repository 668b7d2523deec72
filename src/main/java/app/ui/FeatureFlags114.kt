/*
 * Reads an integer setting once, lazily; any nonzero value, including the default 1, enables it.
 */
package app.ui

object FeatureFlags114 {
    private val flagValue by lazy {
        SettingsManager3.getInstance().getValueSafely("tako_pip_opt", 1)
    }

    fun isEnabled() = flagValue != 0
}
