package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder402 {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(1263))

    fun isEnabled(): Boolean = lazyValue.value as Boolean
}
