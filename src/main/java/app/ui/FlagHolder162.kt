package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder162 {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(1270))
}
