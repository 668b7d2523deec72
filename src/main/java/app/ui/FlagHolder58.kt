package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder58 {
    val value = LazyFactory2.create(LazyMode.PUBLICATION, AFwS178S0000000_4.`get$arr$`(6623))
}
