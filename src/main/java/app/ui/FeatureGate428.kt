package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object FeatureGate428 {
    val setting = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(428))

    fun isEnabledExact(): Boolean {
        if (DisableAllTtToDspHolder.isDisableAllTtToDsp()) return false
        return (setting.value as Number).toInt() == 1
    }
}
