package app.ui

import kotlin.jvm.internal.AFwS200S0000000_22

object PoiFeatureFlags {
    val flag = LazyFactory2.lazyOf(AFwS200S0000000_22.`get$arr$`(640))
}
