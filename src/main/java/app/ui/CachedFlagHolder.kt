package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object CachedFlagHolder {
    val lazyFlag = LazyFactory.create(AFwS176S0000000_2.`get$arr$`(969))
}
