package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PairGateB {
    val primaryValue: DeferredValue2 = LazyFactory2.deferredSetting(AFwS178S0000000_4.`get$arr$`(5371))
    val secondaryValue: DeferredValue2 = LazyFactory2.deferredSetting(AFwS178S0000000_4.`get$arr$`(5372))

    fun isSecondaryOn(): Boolean = secondaryValue.value as Boolean
}
