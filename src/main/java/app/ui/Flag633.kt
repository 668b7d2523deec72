package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object Flag633 {
    val enabledValue by LazyFactory2.createValue(LazyMode.NONE,
        AFwS177S0000000_3.`get$arr$`(633))

    @JvmStatic
    fun isEnabled() = enabledValue
}
