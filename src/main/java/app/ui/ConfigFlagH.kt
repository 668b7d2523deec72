package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigFlagH {
    val setting by lazy(AFwS178S0000000_4.`get$arr$`(1783))
    fun isEnabled(): Boolean = setting as Boolean
}
