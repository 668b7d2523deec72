package app.ui

import kotlin.jvm.internal.AFwS198S0000000_20

object LazyConfig {

    val value = LazyFactory2.createLazy(AFwS198S0000000_20.`get$arr$`(173))
}
