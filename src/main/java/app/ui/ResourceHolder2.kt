package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object ResourceHolder2 {
    val value: DeferredValue2<List<Int>> = LazyFactory2.of(AFwS176S0000000_2.`get$arr$`(1039))
}
