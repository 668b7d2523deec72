package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object IntSettingHolderE {
    @JvmField
    val intSetting: DeferredValue2 = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0x15FB))
}
