package app.ui

import kotlin.jvm.internal.AFwS199S0000000_21

object LazyKeyHolder46 {
    val lazyValue = LazyFactory2.createLazy(AFwS199S0000000_21.`get$arr$`(46))
}
