package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LazyKeyHolderSix {
    val lazyValue = LazyFactory2.of(AFwS178S0000000_4.`get$arr$`(773))
}
