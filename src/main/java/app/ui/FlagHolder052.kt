package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder052 {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(1184))
    val lazyValue2 = lazy(AFwS178S0000000_4.`get$arr$`(1185))
}
