package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object InvertedGate {
    val value: DeferredValue2 = LazyFactory2.deferredSetting(AFwS178S0000000_4.`get$arr$`(6656))

    val inverted: Boolean = !(value.value as Boolean)
}
