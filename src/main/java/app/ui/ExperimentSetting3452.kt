package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

internal object ExperimentSetting3452 {
    val value by lazyValue(AFwS178S0000000_4.`get$arr$`(3452))

    val level: Int
        get() = value
}
