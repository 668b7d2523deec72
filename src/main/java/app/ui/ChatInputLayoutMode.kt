package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object ChatInputLayoutMode {
    @JvmField
    val layoutMode: LazyValue = LazyFactory.lazy(AFwS177S0000000_3.`get$arr$`(379))

    @JvmStatic
    fun isCompactLayout(): Boolean = (layoutMode.value as Number).toInt() == 2

    @JvmStatic
    fun isNormalLayout(): Boolean = (layoutMode.value as Number).toInt() == 1
}
