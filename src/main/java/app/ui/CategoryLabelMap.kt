package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object CategoryLabelMap {
    val labelToSlug: Map<String, String> = mapOf(
        Pair("Outfit", "fasion"),
        Pair("Food & Drink", "food"),
        Pair("Fitness & Health", "fitness"),
        Pair("Beauty_Care", "beauty"),
        Pair("Travel", "travel"),
    )

    val setting: DeferredValue2 = LazyFactory2.deferredSetting(AFwS178S0000000_4.`get$arr$`(5041))
}
