package app.ui

import kotlin.jvm.internal.AFwS190S0000000_14

object GroupLazyHolder {
    @JvmField
    val sharedValue: DeferredValue<Int> =
        LazyFactory.createLazy(AFwS190S0000000_14.`get$arr$`(488))
}
