package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigFlagA2 {
    val setting by lazy(AFwS178S0000000_4.`get$arr$`(253))
    fun isEnabled(): Boolean = setting as Boolean
}
