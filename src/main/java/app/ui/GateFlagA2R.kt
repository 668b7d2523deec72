package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object GateFlagA2R {
    val isEnabled: Boolean
        get() = (createdSource.value as Number).toInt() == 0
    val createdSource: DeferredValue2 = LazyFactory2.createValue(AFwS178S0000000_4.`get$arr$`(5783))
}
