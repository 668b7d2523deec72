package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object AdSearchFilterSettings {
    @JvmField
    val adSearchFilterScenes = listOf("outer_ad_search_with_filter", "inner_ad_search_with_filter")
    @JvmField
    val adSearchFilterSetting: DeferredValue2 = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0x19F))
}
