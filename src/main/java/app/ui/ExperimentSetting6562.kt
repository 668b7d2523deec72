package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

internal object ExperimentSetting6562 {
    val value by lazyValue(AFwS178S0000000_4.`get$arr$`(6562))
}
