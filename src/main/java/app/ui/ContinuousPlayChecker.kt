package app.ui

import kotlin.jvm.internal.AFwS186S0000000_11

object ContinuousPlayChecker {
    val lazyValue = LazyFactory2.createLazy(AFwS186S0000000_11.`get$arr$`(0))

    fun isEnabled(): Boolean = lazyValue.getValue() as Boolean

}
