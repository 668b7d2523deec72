/*
 * Third deferred stream config with the same disabled default; no code shown here reads its
 * isEnable flag.
 */
package app.ui

import com.ss.android.ugc.tiktok.tools.performance.api.settings.MusicStreamConfig

object MusicStreamSettingsC {
    val DEFAULT_CONFIG = MusicStreamConfig(false,
                                           1000F, 100)
    //延迟创建对象
    val initEffectCombineModel: DeferredValue2<MusicStreamConfig> =
            DeferredValues.create(MusicStreamC()
                                   .getValueCreator())
}
