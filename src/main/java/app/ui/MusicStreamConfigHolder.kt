package app.ui

import com.ss.android.ugc.tiktok.tools.performance.api.settings.MusicStreamConfig
import kotlin.jvm.internal.AFwS191S0000000_15

object MusicStreamConfigHolder {
    @JvmField
    val DEFAULT_CONFIG = MusicStreamConfig(false, 1000.0f, 100)

    @JvmField
    val streamConfig: DeferredValue2 = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(459))
}
