package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagSetChecker {
    @JvmField val flagValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(2292))

    val isFlagSet: Boolean
        get() = flagValue.value as Boolean
}
