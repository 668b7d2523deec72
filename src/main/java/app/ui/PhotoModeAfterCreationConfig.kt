/*
 * Supplies frequency control for the after-creation photo-mode card. It has a built-in default of
 * eight values, with 86400000L being one day in milliseconds. It also has a lazy settings lookup
 * under its own key that passes that default.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.PhotoModeAfterCreationFreqCtrlConfig

object PhotoModeAfterCreationConfig {
    @JvmField
    val defaultConfig: PhotoModeAfterCreationFreqCtrlConfig = PhotoModeAfterCreationFreqCtrlConfig(
        3,
        86400000L,
        3,
        5,
        3,
        1,
        3,
        3
    )

    /**
     * This follows the same pattern as PhotoBoostFeedbackConfig, with a different key and config
     * class.
     */
    @JvmField
    val lazyConfig: Lazy<PhotoModeAfterCreationFreqCtrlConfig> = LazyFactory.createLazy { 
        SettingsManager.getPrimaryProvider().getObjValue(
            31744,
            "photo_mode_after_creation_infinite_card_freq_ctrl_config",
            PhotoModeAfterCreationFreqCtrlConfig::class.java,
            defaultConfig,
            false
        )
    }
}
