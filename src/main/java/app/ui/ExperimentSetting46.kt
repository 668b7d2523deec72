package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

internal object ExperimentSetting46 {
    val value by lazyValue(AFwS178S0000000_4.`get$arr$`(46))

    /**
     * Follows [ExperimentSetting162] only.
     */
    val isEnabled: Boolean
        get() = if (ExperimentSetting162.value == true) {
            true
        } else false
}
