package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigFlagM {
    val setting by lazy(AFwS178S0000000_4.`get$arr$`(407))
    fun isEnabled(): Boolean = setting as Boolean
}
