package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object CountFlag {
    val countValue by LazyFactory2.createValue(LazyMode.NONE,
        AFwS177S0000000_3.`get$arr$`(97))
    @JvmStatic
    fun hasLimit() = countValue.toInt() > 0
}
