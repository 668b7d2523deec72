package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigFlagR {
    val setting by lazy(AFwS178S0000000_4.`get$arr$`(5417))
    fun isEnabled(): Boolean = setting as Boolean
}
