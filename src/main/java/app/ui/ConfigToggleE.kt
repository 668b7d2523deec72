package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigToggleE {
    val setting by lazy(AFwS178S0000000_4.`get$arr$`(6182))
    fun isEnabled(): Boolean = (setting as Number).toInt() == 1
}
