package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object IntSettingHolder4 {
    val value: DeferredValue2 = LazyFactory2.deferredSetting(AFwS178S0000000_4.`get$arr$`(1735))

    fun getIntValue(): Int = (value.value as Number).toInt()
}
