package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object PhotoModeFeatureGate {
    val enabledValue: DeferredValue2<Number> = LazyFactory2.createDefault(AFwS177S0000000_3.`get$arr$`(653))
    fun isEnabled() = enabledValue.value.toInt() != 0
}
