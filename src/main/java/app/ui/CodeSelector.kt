package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object CodeSelector {
    @JvmField val codeValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(2113))

    val code: Int
        get() = when ((codeValue.value as Number).toInt()) {
            0 -> 102
            1 -> 101
            else -> 102
        }
}
