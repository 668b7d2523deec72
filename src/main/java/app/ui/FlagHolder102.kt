package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder102 {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(1212))
    val enabled: Boolean = lazyValue.value as Boolean
}
