package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LazyKeyHolderThree {
    val lazyValue = LazyFactory2.create(LazyMode.NONE, AFwS178S0000000_4.`get$arr$`(1079))
}
