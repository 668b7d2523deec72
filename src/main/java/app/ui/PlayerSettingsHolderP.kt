package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PlayerSettingsHolderP {
    @JvmField
    val lazySetting = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0x1356))
    @JvmField
    val lazySettingAlt = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0x1355))
}
