package app.ui

import kotlin.jvm.internal.AFwS187S0000000_12
import kotlin.jvm.internal.AwS539S0100000_12

class LazyPair {
    val firstLazy = LazyFactory2.create(AFwS187S0000000_12.`get$arr$`(649))
    val secondLazy = LazyFactory2.create(AwS539S0100000_12(this, 1473))
}
