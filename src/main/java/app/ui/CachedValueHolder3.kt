package app.ui

import kotlin.jvm.internal.AFwS212S0000000_31

object CachedValueHolder3 {
    @JvmField
    val cachedValue = LazyFactory2.createLazy(AFwS212S0000000_31.`get$arr$`(34))
}
