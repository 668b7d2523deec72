package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object Flag436 {
    val enabledValue by LazyFactory2.createValue(LazyMode.NONE,
        AFwS177S0000000_3.`get$arr$`(436))

    @JvmStatic
    fun isEnabled() = enabledValue
}
