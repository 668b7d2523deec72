package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigToggleA {
    val setting by lazy(AFwS178S0000000_4.`get$arr$`(5211))
    fun isEnabled(): Boolean = (setting as Number).toInt() == 1
}
