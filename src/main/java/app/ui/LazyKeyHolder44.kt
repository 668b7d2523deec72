package app.ui

import kotlin.jvm.internal.AFwS199S0000000_21

object LazyKeyHolder44 {
    val lazyValue = LazyFactory2.createLazy(AFwS199S0000000_21.`get$arr$`(44))
}
