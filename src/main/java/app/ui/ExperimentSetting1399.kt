package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ExperimentSetting1399 {
    @JvmField
    val value = lazyValue(AFwS178S0000000_4.`get$arr$`(1399))
    fun isEnabled() = value.value == 1
}
