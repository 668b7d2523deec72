package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureFlag5 {
    val value: DeferredValue2 = LazyFactory2.deferredSetting(AFwS178S0000000_4.`get$arr$`(5487))
}
