package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureFlagHolderA {
    @JvmField
    val flag = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(6588))
}
