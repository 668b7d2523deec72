package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object OneStateFlag {
    @JvmField val stateValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(2293))

    val isStateOne: Boolean
        get() = (stateValue.value as Number).toInt() == 1
}
