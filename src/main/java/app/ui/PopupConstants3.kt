package app.ui

import kotlin.jvm.internal.AFwS211S0000000_30

object PopupConstants3 {
    val firstLazy: DeferredValue2 = LazyFactory2.lazyValue(AFwS211S0000000_30.`get$arr$`(512))
    val secondLazy: DeferredValue2 = LazyFactory2.lazyValue(AFwS211S0000000_30.`get$arr$`(511))
}
