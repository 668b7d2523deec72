package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object GateFlagA3P {
    val lazyGroupTab = LazyFactory2.create(LazyMode.NONE, AFwS178S0000000_4.`get$arr$`(4327))
}
