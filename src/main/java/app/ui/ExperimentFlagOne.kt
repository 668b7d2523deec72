package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object ExperimentFlagOne {
    val lazyFlag = LazyFactory2.createLazy(AFwS176S0000000_2.`get$arr$`(123))
    // 启用标识：控制逻辑开关
    val enabled: Boolean get() = (lazyFlag.value as Number).toInt() == 1
}
