package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder452 {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(738))
    val lazyValue2 = lazy(AFwS178S0000000_4.`get$arr$`(739))

    fun isEnabled(): Boolean = lazyValue2.value as Boolean
}
