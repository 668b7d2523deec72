package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PairedFlagQ {
    @JvmField val primaryValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(3461))
    @JvmField val secondaryValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(3460))

    val isSecondaryEnabled: Boolean
        get() = secondaryValue.value as Boolean
}
