package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigFlagD {
    val setting by lazy(AFwS178S0000000_4.`get$arr$`(1956))
    fun isEnabled(): Boolean = setting as Boolean
}
