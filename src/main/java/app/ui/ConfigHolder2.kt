package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object ConfigHolder2 {
    val config = LazyFactory2.lazyOf(AFwS176S0000000_2.`get$arr$`(1102))
}
