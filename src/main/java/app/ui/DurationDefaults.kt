package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object DurationDefaults {
    val defaults: Map<String, Double> = mutableMapOf(
        Pair("201", 800.0),
    )

    val setting: DeferredValue2 = LazyFactory2.deferredSetting(AFwS178S0000000_4.`get$arr$`(387))
}
