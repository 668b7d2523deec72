package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object LazyFlag659 {
    val countValue by LazyFactory2.createValue(LazyMode.PUBLICATION,
        AFwS177S0000000_3.`get$arr$`(659))
    @JvmStatic
    fun isActive(): Boolean {
        return countValue != 0
    }
}
