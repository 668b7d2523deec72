package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ModeOneGateB {
    @JvmField
    val enabled = lazy(AFwS178S0000000_4.`get$arr$`(3188))

    @JvmStatic
    val isModeOne: Boolean
        get() = (enabled.value as Number).toInt() == 1
}
