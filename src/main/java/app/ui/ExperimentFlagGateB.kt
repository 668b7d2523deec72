package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object ExperimentFlagGateB {
    @JvmField
    val flagValue = LazyFactory2.createLazy(AFwS176S0000000_2.`get$arr$`(55))

    @JvmStatic
    val isEnabled: Boolean get() = flagValue.value as Boolean
}
