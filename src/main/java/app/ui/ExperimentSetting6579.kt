package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

internal object ExperimentSetting6579 {
    val value = lazyValue(AFwS178S0000000_4.`get$arr$`(6579))
}
