package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BooleanGateB {
    @JvmField
    val lazyValueA = lazy(AFwS178S0000000_4.`get$arr$`(2103))

    @JvmStatic
    fun isEnabled(): Boolean = lazyValueA.value as Boolean
}
