package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BooleanGateA {
    @JvmField
    val enabled = lazy(AFwS178S0000000_4.`get$arr$`(2109))

    @JvmStatic
    fun isEnabled(): Boolean = enabled.value as Boolean
}
