package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BitmaskFlag {
    @JvmField val flagValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(5500))

    val bitmask: Int
        get() = if ((flagValue.value as Boolean)) 16 else 0
}
