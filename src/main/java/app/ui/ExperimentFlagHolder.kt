package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object ExperimentFlagHolder {
    val lazyFlag = LazyFactory.create(AFwS176S0000000_2.`get$arr$`(1043))

    fun isEnabled(): Boolean = (lazyFlag.value as Number).toInt() > 0
}
