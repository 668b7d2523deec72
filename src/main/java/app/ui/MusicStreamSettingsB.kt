/*
 * Second deferred stream config. Its isEnable flag is the other switch for streaming, and its
 * progress and threshold apply when useStreamA is false.
 */
package app.ui

import com.ss.android.ugc.tiktok.tools.performance.api.settings.MusicStreamConfig

object MusicStreamSettingsB {
    val DEFAULT_CONFIG = MusicStreamConfig(false,
                                           1000F, 100)

    //延迟创建对象
    val StartDownloadImp: DeferredValue2<MusicStreamConfig> =
            DeferredValues.create(MusicStreamB()
                                   .getValueCreator())

    fun isStreamEnabled(): Boolean {
        return StartDownloadImp.value.isEnable
    }
}
