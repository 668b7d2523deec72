package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PlayerSettingsHolderAD {
    @JvmField
    val lazySetting = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0x16EA))
}
