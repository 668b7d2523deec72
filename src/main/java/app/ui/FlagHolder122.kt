package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder122 {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(1252))
}
