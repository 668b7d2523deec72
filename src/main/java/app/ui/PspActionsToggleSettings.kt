/*
 * Loads the DMResourcePSPActionsToggleSettings stored under "DMResourceTaskOptimization" from
 * SettingsManager once, on first access. If nothing is stored, it falls back to settings with all
 * five constructor arguments false.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.DMResourcePSPActionsToggleSettings

object PspActionsToggleSettings {

    val lazyValue = lazy {
        SettingsManager.getInstance().getValue(
            "DMResourceTaskOptimization",
            DMResourcePSPActionsToggleSettings::class.java,
            defaultSettings
        )
    }

    val defaultSettings = DMResourcePSPActionsToggleSettings(
        false,
        false,
        false,
        false,
        false
    )
}
