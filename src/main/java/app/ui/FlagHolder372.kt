package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder372 {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(4472))

    fun isEnabled(): Boolean = lazyValue.value as Boolean
}
