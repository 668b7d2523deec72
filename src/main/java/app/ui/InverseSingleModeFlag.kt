package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object InverseSingleModeFlag {
    @JvmField val flagValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(6374))

    val isSingleModeInactive: Boolean
        get() = (flagValue.value as Number).toInt() == 1 && !SingleModeFlag.isSingleModeActive
}
