package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ExperimentSetting3387 {
    @JvmField
    val value = lazyValue(AFwS178S0000000_4.`get$arr$`(3387))
    fun isEnabled() = value.value == 1
}
