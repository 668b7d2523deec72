package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object PhotoModeEnabledFlag {
    val enabledValue: DeferredValue2<Number> = LazyFactory2.create(LazyMode.PUBLICATION, AFwS177S0000000_3.`get$arr$`(656))
    fun isEnabled() = enabledValue.value.toInt() != 0
}
