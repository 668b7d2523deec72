package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object MemoryConfigHolder {
    @JvmField
    val detailLazy = ILazy2.create(AFwS178S0000000_4.`get$arr$`(1195))
}
