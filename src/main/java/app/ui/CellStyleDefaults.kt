package app.ui

import kotlin.jvm.internal.AFwS303S0000000_23

object CellStyleDefaults {

    @JvmField
    val cellContent = ComposableBlock(214756900, AFwS303S0000000_23.`get$arr$`(48), false)
}
