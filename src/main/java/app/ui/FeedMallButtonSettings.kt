package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeedMallButtonSettings {
    @JvmField
    val feedMallButtonScenes = listOf("feed_mall_button")
    @JvmField
    val feedMallButtonSetting: DeferredValue2 = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0x1A5))
}
