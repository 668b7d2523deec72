package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object IntSetting229 {
    val limitValue by LazyFactory2.createValue(LazyMode.NONE, AFwS177S0000000_3.`get$arr$`(229))

    @JvmStatic
    fun getLimit() = limitValue
}
