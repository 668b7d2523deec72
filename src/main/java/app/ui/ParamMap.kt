package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ParamMap {
    val params: Map<String, Any> = emptyMap()
    val setting: DeferredValue2 = LazyFactory2.deferredSetting(AFwS178S0000000_4.`get$arr$`(6684))
}
