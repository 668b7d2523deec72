package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

class LookupHolder(
    val source: CoroutineContextHolder
) {
    val deferred: LazyFactory = LazyFactory2.create(AFwS176S0000000_2.`get$arr$`(874))
}
