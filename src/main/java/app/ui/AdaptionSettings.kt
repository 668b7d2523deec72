/*
 * Provides AFSettings three ways: a default instance, a lazily created live value, and a fixed
 * snapshot.
 */
package app.ui

import com.ss.android.ugc.aweme.dsp.experiment.AFSettings

/**
 * Holds the AF settings, read lazily.
 */
object AdaptionSettings {
    val defaultSettings = AFSettings()
    val settings: AFSettings
        get() = settingsLazy.getValue()
    private val settingsLazy = LazyFactory2.createValue<AFSettings> { SettingsManager2.create(AFSettings::class.java) }
    /**
     * Read once at initialization, so this must stay below settingsLazy.
     */
    val snapshot: AFSettings = settings
}
