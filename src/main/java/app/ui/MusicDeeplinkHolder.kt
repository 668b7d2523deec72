/*
 * Reads the setting's value once, on first access, and returns that same value afterwards.
 */
package app.ui

import com.ss.android.ugc.aweme.dsp.experiment.MusicDeeplinkSetting

object MusicDeeplinkHolder {
    val deeplinkSetting = MusicDeeplinkSetting()
    val deeplinkValue by lazy {
        deeplinkSetting.value
    }
}
