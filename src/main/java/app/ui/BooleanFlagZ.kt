package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BooleanFlagZ {
    @JvmField val flagValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(4260))

    val isFlagEnabled: Boolean
        get() = flagValue.value as Boolean
}
