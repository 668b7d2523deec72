/*
 * Holds a deferred music stream config; isStreamEnabled reads its isEnable flag, which creates the
 * value on first access.
 */
package app.ui

import com.ss.android.ugc.tiktok.tools.performance.api.settings.MusicStreamConfig

object MusicStreamSettingsA {
    val DEFAULT_CONFIG = MusicStreamConfig(false,
                                           1000F, 100)

    fun isStreamEnabled(): Boolean {
        return ShowBackupDialog.value.isEnable
    }
    val ShowBackupDialog: DeferredValue2<MusicStreamConfig> =
            DeferredValues.create(MusicStreamA()
                                   .getValueCreator())
}
