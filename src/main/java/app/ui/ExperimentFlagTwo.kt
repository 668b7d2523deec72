package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object ExperimentFlagTwo {
    val lazyFlag = LazyFactory2.createLazy(AFwS176S0000000_2.`get$arr$`(1221))
    // 启用标识：非 0 表示启用
    val enabled: Boolean get() = (lazyFlag.value as Number).toInt() != 0
}
