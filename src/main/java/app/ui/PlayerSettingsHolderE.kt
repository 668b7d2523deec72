package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PlayerSettingsHolderE {
    @JvmField
    val lazySetting = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0xD2E))
    @JvmField
    val lazySettingAlt = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0xD2D))
}
