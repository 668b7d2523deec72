package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LazyHolderA3 {
    @JvmField
    val value = LazyFactory.createWithMode(LazyMode.NONE, AFwS178S0000000_4.`get$arr$`(1338))
}
