package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object NonZeroGateC {
    @JvmField
    val enabled = lazy(AFwS178S0000000_4.`get$arr$`(2462))

    @JvmStatic
    fun isEnabled(): Boolean = (enabled.value as Number).toInt() != 0
}
