package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object NonZeroGate2 {
    @JvmField
    val enabled = lazy(AFwS178S0000000_4.`get$arr$`(6550))

    @JvmStatic
    fun isEnabled(): Boolean = (enabled.value as Number).toInt() != 0
}
