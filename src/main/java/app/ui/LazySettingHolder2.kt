package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LazySettingHolder2 {
    val value: DeferredValue2 = LazyFactory2.create(LazyMode.NONE, AFwS178S0000000_4.`get$arr$`(3653))
}
