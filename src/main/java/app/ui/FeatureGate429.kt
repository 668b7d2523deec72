package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object FeatureGate429 {
    val setting = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(429))

    fun isEnabledAlt(): Boolean {
        if (DisableAllTtToDspHolder.isDisableAllTtToDsp()) return false
        return (setting.value as Number).toInt() != 0
    }
}
