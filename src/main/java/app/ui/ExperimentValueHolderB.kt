package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object ExperimentValueHolderB {
    @JvmField
    val flagValue = LazyFactory2.createLazy(AFwS176S0000000_2.`get$arr$`(256))
}
