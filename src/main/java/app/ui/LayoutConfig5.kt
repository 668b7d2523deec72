package app.ui

import kotlin.jvm.internal.AFwS186S0000000_11

class LayoutConfig5 {
    val heightLazy: DeferredValue2<Int> = LazyFactory2.create(AFwS186S0000000_11.`get$arr$`(317))
    val widthLazy: DeferredValue2<Int> = LazyFactory2.create(AFwS186S0000000_11.`get$arr$`(318))

    val height: Int get() = heightLazy.value
    val width: Int get() = widthLazy.value
}
