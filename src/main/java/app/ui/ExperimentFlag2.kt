package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object ExperimentFlag2 {
    val enabledFlag = LazyFactory2.createLazy(AFwS177S0000000_3.`get$arr$`(642))

    fun isEnabled(): Boolean = enabledFlag.value == 1
}
