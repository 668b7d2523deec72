package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object OneFlagB {
    @JvmField val flagValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(4559))

    val isOne: Boolean
        get() = (flagValue.value as Number).toInt() == 1
}
