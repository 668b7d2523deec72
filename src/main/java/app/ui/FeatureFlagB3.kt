package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureFlagB3 {
    val createdSource: LazySetting = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(4644))

    val createdSource2: LazySetting = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(4645))
}
