package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object RequestedValueSettings {
    @JvmField
    val requestedValue = lazy(AFwS178S0000000_4.`get$arr$`(2683))
    @JvmField
    val lazyValueB = lazy(AFwS178S0000000_4.`get$arr$`(2684))

    @JvmStatic
    fun currentRequestedValue(): Int = (requestedValue.value as Number).toInt()
}
