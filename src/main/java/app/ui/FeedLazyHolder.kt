package app.ui

import kotlin.jvm.internal.AFwS192S0000000_16

object FeedLazyHolder {
    val LAZY = LazyFactory2.createLazy(AFwS192S0000000_16.`get$arr$`(464))
}
