package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PositiveCountFlag {
    @JvmField val flagValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(5301))

    val isPositive: Boolean
        get() = (flagValue.value as Number).toInt() > 0
}
