package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ModeOneGate2 {
    @JvmField
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(4814))

    @JvmStatic
    fun isModeOne(): Boolean = (lazyValue.value as Number).toInt() == 1
}
