package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ExperimentSetting6482 {
    val value by lazyValue(AFwS178S0000000_4.`get$arr$`(6482))
    fun isEnabled() = value == 1
}
