package app.ui

import com.ss.android.ugc.aweme.ab.LowDeviceConfig
import kotlin.jvm.internal.AFwS180S0000000_6

object LowDeviceSettings {

    @JvmField
    val DEFAULT = LowDeviceConfig(false, 0)

    @JvmField
    val lazyConfig = LazyFactory.createLazy(AFwS180S0000000_6.`get$arr$`(227))
}
