package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ForcedStateFlag {
    @JvmField val flagValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(6387))

    @JvmField val forceEnabled: Boolean

    init {
        forceEnabled = !(flagValue.value as Boolean)
    }
}
