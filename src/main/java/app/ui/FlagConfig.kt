package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object FlagConfig {
    val lazyFlag = LazyFactory2.createLazy(AFwS176S0000000_2.`get$arr$`(1125))
    // 启用标识：控制逻辑开关
    val enabled: Boolean = (lazyFlag.value as Number).toInt() == 1
}
