package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ExperimentSetting2428 {
    @JvmField
    val value = lazyValue(AFwS178S0000000_4.`get$arr$`(2428))
    fun isEnabled() = value.value == 1
}
