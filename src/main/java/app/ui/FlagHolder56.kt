package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder56 {
    val value = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(6620))
}
