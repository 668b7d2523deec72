package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PairedFlagS {
    @JvmField val primaryValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(3471))
    @JvmField val secondaryValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(3470))

    val isSecondaryEnabled: Boolean
        get() = secondaryValue.value as Boolean
}
