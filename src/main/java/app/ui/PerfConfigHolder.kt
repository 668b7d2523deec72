package app.ui

import com.ss.android.ugc.aweme.home.configs.PerfConfig
import kotlin.jvm.internal.AFwS190S0000000_14

object PerfConfigHolder {

    @JvmField
    val defaultConfig = PerfConfig(0)

    @JvmField
    val lazyConfig = lazy(AFwS190S0000000_14.`get$arr$`(446))
}
