package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder362 {
    val lazyValue = lazy(LazyThreadSafetyMode.NONE, AFwS178S0000000_4.`get$arr$`(4473))

    fun isEnabled(): Boolean = lazyValue.value as Boolean
}
