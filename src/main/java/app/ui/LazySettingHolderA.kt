package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LazySettingHolderA {
    @JvmField
    val lazySetting: DeferredValue2 = LazyFactory2.create(
        LazyMode.NONE,
        AFwS178S0000000_4.`get$arr$`(0x1174)
    )
}
