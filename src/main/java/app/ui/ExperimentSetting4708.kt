package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ExperimentSetting4708 {
    @JvmField
    val value = lazyValue(AFwS178S0000000_4.`get$arr$`(4708))


}
