/*
 * Supplies auto-pick debug parameters read from the primary settings provider, falling back to a
 * built-in default.
 */
package app.ui

import com.ss.android.ugc.aweme.autopick.config.AutoPickDebugParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object AutoPickDebugConfig {
    private val DEFAULT = AutoPickDebugParams(
        true,
        false,
        5,
        false,
        false
    )

    fun getDebugParams(): AutoPickDebugParams {
        val service = pluggableSpi<AutoPickDebugService>()
        service?.params()

        val settings = SettingsManager.getPrimaryProvider()
        // DEFAULT is passed to getObject as its fallback, and a null result is still replaced by
        // DEFAULT, so callers never get null.
        return settings.getObject(
            AutoPickDebugParams::class.java,
            DEFAULT,
            "autopick_debug_config",
            true
        ) ?: DEFAULT
    }
}
