package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder462 {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(1201))

    fun isEnabled(): Boolean = lazyValue.value as Boolean
}
