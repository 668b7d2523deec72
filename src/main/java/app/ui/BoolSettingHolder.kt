package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BoolSettingHolder {
    val rawValue: DeferredValue2 = LazyFactory2.deferredSetting(AFwS178S0000000_4.`get$arr$`(1785))

    val enabled: Boolean = rawValue.value as Boolean
}
