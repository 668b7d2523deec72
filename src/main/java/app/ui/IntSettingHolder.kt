package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object IntSettingHolder {
    val setting = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(135))

    fun getValue(): Int = (setting.value as Number).toInt()
}
