package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder572 {
    val lazyValue = lazy(LazyThreadSafetyMode.NONE, AFwS178S0000000_4.`get$arr$`(1041))
}
