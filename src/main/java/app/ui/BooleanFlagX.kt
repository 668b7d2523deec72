package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BooleanFlagX {
    @JvmField val flagValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(3899))

    val isFlagEnabled: Boolean
        get() = flagValue.value as Boolean
}
