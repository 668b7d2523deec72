package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object GateFlagA2X {
    val createdSource: DeferredValue2 = LazyFactory2.createValue(AFwS178S0000000_4.`get$arr$`(6459))
}
