package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object ExperimentIntFlagB {
    @JvmField
    val flagValue = LazyFactory2.createLazy(AFwS176S0000000_2.`get$arr$`(126))

    @JvmStatic
    val isEnabled: Boolean get() = (flagValue.value as Number).toInt() == 1
}
