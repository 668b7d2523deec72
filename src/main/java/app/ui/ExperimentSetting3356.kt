package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ExperimentSetting3356 {
    @JvmField
    val value = lazyValue(AFwS178S0000000_4.`get$arr$`(3356))
    val isOneOrTwo = value.value == 1 || value.value == 2
    val isTwo = value.value == 2
}
