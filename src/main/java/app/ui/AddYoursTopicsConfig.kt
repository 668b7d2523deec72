package app.ui

import kotlin.jvm.internal.AFwS175S0000000_1

object AddYoursTopicsConfig {
    /** 延迟创建的配置值 */
    @JvmField
    val defaultConfig = LazyFactory2.createLazy(
        AFwS175S0000000_1.`get$arr$`(327)
    )
}
