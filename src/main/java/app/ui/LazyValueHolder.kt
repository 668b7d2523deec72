package app.ui

import kotlin.jvm.internal.AFwS175S0000000_1

// Holder object for a lazily created value
object LazyValueHolder {
    val lazyValue = LazyFactory2.createLazy(AFwS175S0000000_1.`get$arr$`(0x15f))
}
