package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigFlagK {
    val setting by lazy(AFwS178S0000000_4.`get$arr$`(333))
    fun isEnabled(): Boolean = setting as Boolean
}
