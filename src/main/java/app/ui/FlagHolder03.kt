package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder03 {
    val value = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(2641))
}
