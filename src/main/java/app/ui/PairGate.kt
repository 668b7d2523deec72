package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PairGate {
    val primaryValue: DeferredValue2 = LazyFactory2.deferredSetting(AFwS178S0000000_4.`get$arr$`(6422))
    val secondaryValue: DeferredValue2 = LazyFactory2.deferredSetting(AFwS178S0000000_4.`get$arr$`(6423))

    fun isPrimaryOn(): Boolean = primaryValue.value as Boolean
}
