package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FiveFlagHolder {
    @JvmField
    val flagA = lazy(AFwS178S0000000_4.`get$arr$`(3912))

    @JvmField
    val flagEp = lazy(AFwS178S0000000_4.`get$arr$`(3913))

    fun getFlagC(): Boolean = flagC.value as Boolean

    @JvmField
    val flagC = lazy(AFwS178S0000000_4.`get$arr$`(3910))

    fun getFlagA(): Boolean = flagA.value as Boolean

    @JvmField
    val flagD = lazy(AFwS178S0000000_4.`get$arr$`(3911))

    fun getFlagB(): Boolean = flagEp.value as Boolean

    @JvmField
    val flagE = lazy(AFwS178S0000000_4.`get$arr$`(3914))
}
