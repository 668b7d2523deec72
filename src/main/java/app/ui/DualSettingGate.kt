package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object DualSettingGate {
    val primaryValue: DeferredValue2 = LazyFactory2.deferredSetting(AFwS178S0000000_4.`get$arr$`(4851))
    val secondaryValue: DeferredValue2 = LazyFactory2.deferredSetting(AFwS178S0000000_4.`get$arr$`(4850))

    fun isSecondaryEnabled(): Boolean = secondaryValue.value as Boolean
}
