package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object ExperimentIntFlagA {
    @JvmField
    val flagValue = LazyFactory2.createLazy(AFwS176S0000000_2.`get$arr$`(89))

    @JvmStatic
    val isEnabled: Boolean get() = (flagValue.value as Number).toInt() == 1
}
