package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder592 {
    var cachedValue = -1.0
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(2340))
}
