package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder512 {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(626))

    fun isEnabled(): Boolean = (lazyValue.value as Number).toInt() == 1
}
