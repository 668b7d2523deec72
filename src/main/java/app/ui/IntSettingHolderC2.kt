package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object IntSettingHolderC2 {
    val value: DeferredValue2 = LazyFactory2.deferredSetting(AFwS178S0000000_4.`get$arr$`(5110))

    fun getIntValue(): Int = (value.value as Number).toInt()
}
