package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BooleanFlagGO {
    @JvmField val flagValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(5439))

    val isFlagEnabled: Boolean
        get() = flagValue.value as Boolean
}
