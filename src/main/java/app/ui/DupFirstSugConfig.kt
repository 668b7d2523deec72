/*
 * Exposes an on/off flag (default false) and an Int value first (default 0), each read once on
 * first access.
 */
package app.ui

@SettingsKey("opt_dup_first_sug")
object DupFirstSugConfig {
    private val enabled: Boolean by lazy { ABTestingSetting<Boolean>(false).value }

    val first: Int by lazy { ABTestingSetting<Int>(0).value }

    fun isEnabled(): Boolean {
        return enabled
    }
}
