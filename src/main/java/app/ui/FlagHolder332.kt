package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder332 {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(1288))

    fun isEnabled(): Boolean = (lazyValue.value as Number).toInt() != 0
}
