package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object IsOneFlagG1 {
    @JvmField val flagValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(4548))

    val isOne: Boolean
        get() = (flagValue.value as Number).toInt() == 1
}
