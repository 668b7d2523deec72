package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object LazyConfigHolder5 {
    @JvmField
    val lazyValue: LazyValue = LazyFactory2.createLazy(AFwS177S0000000_3.`get$arr$`(723))
}
