package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PlayerSettingsHolderG {
    @JvmField
    val lazySetting = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0x8E9))
    @JvmField
    val lazySettingAlt = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0x8E8))
}
