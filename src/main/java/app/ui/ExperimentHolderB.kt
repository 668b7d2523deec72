package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object ExperimentHolderB {
    @JvmField
    val flagValue = LazyFactory2.createLazy(AFwS176S0000000_2.`get$arr$`(1175))

    @JvmField
    val instance: EmptyList2 = EmptyList2
}
