package app.ui

import kotlin.jvm.internal.AFwS199S0000000_21

object LazyKeyHolder666 {
    val lazyValue = LazyFactory2.createLazy(AFwS199S0000000_21.`get$arr$`(666))
}
