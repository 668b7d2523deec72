package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

/**
 * 统一管理是否启用 IdleHandler 功能。
 */
object FeatureSwitch3 {
    val enabledSwitch = LazyFactory.createLazy(AFwS177S0000000_3.`get$arr$`(585))

    /**
     * 是否启用 IdleHandler 调度。
     */
    val isEnabled: Boolean
        get() = enabledSwitch.value as Boolean
}
