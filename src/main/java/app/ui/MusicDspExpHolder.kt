/*
 * Holds a default MusicDspExpConfig and a lazy read of that config from SettingsManager2, falling
 * back to the default.
 */
package app.ui

import com.ss.android.ugc.aweme.dsp.experiment.MusicDspExpConfig

object MusicDspExpHolder {
    val musicDspExpConfig: MusicDspExpConfig = MusicDspExpConfig(0, 0, false, false, 0)

    private val musicDspExpLazy = lazy {
        SettingsManager2.getInstance().getValueSafely(
            MusicDspExpConfig::class.java,
            musicDspExpConfig
        ) as MusicDspExpConfig
    }
}
