package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ExpFlagHolderB {
    @JvmField
    val stateLazy = lazy(AFwS178S0000000_4.`get$arr$`(2447))

    @JvmField
    val state: Boolean = stateLazy.value as Boolean
}
