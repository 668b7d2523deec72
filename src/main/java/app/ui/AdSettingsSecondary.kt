package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object AdSettingsSecondary {
    @JvmField
    val lazySetting: DeferredValue2 = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0x1944))
}
