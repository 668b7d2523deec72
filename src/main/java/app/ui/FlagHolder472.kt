package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder472 {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(1286))

    fun isEnabled(): Boolean = (lazyValue.value as Number).toInt() != 0
}
