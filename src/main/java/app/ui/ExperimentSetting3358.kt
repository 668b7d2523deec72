package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ExperimentSetting3358 {
    @JvmField
    val value = lazyValue(AFwS178S0000000_4.`get$arr$`(3358))
    @JvmField
    val value2 = lazyValue(AFwS178S0000000_4.`get$arr$`(3357))
}
