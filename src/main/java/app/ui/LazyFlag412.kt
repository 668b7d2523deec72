package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object LazyFlag412 {
    val enabledValue by LazyFactory2.createValue(LazyMode.NONE, AFwS177S0000000_3.`get$arr$`(412))

    @JvmStatic
    fun isEnabled() = enabledValue
}
