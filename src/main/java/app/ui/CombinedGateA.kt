package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object CombinedGateA {
    @JvmField
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(1953))

    @JvmStatic
    fun isEnabledWithGate(): Boolean = ((lazyValue.value as Number).toInt() != 0) and DualStreamHelper.hasSplitXv()

    @JvmStatic
    fun isModeTwoWithGate(): Boolean = ((lazyValue.value as Number).toInt() == 2) and DualStreamHelper.hasSplitXv()
}
