package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PairedFlagG6 {
    @JvmField val primaryValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(5027))
    @JvmField val secondaryValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(5026))

    val isSecondaryEnabled: Boolean
        get() = secondaryValue.value as Boolean
}
