package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object FeatureGate430 {
    val setting = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(430))

    fun isEnabled(): Boolean {
        if (DisableAllTtToDspHolder.isDisableAllTtToDsp()) return false
        return (setting.value as Number).toInt() != 0
    }
}
