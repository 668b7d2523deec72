package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigFlagG {
    val setting by lazy(AFwS178S0000000_4.`get$arr$`(5509))
    fun isEnabled(): Boolean = setting as Boolean
}
