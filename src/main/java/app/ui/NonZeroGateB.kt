package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object NonZeroGateB {
    @JvmField
    val isNonZero = lazy(AFwS178S0000000_4.`get$arr$`(1954))

    @JvmStatic
    fun isEnabled(): Boolean = (isNonZero.value as Number).toInt() != 0
}
