package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BooleanFlagGR {
    @JvmField val flagValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(5465))

    val isFlagEnabled: Boolean
        get() = flagValue.value as Boolean
}
