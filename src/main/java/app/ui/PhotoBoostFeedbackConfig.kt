/*
 * Holds a built-in frequency-control config for photo boost feedback and a lazy settings lookup.
 * The lookup reads the config under its own key and passes the built-in config as the default.
 */
package app.ui

import com.ss.android.ugc.profile.business.photo.text.photoboost.PhotoBoostFeedbackFreqCtrlConfig

object PhotoBoostFeedbackConfig {
    @JvmField
    val defaultConfig: PhotoBoostFeedbackFreqCtrlConfig = PhotoBoostFeedbackFreqCtrlConfig(
        3,
        2,
        7L,
        86400000L // 1 day in milliseconds
    )

    /**
     * The settings read sits in a lazy block, so it happens when the value is first requested and
     * not when the object is created.
     */
    @JvmField
    val lazyConfig: Lazy<PhotoBoostFeedbackFreqCtrlConfig> = LazyFactory.createLazy {
        SettingsManager.getPrimaryProvider().getObjValue(
            31744,
            "photo_boost_feedback_freq_ctrl_config",
            PhotoBoostFeedbackFreqCtrlConfig::class.java,
            defaultConfig,
            false
        )
    }
}
