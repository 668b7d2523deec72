package app.ui

import kotlin.jvm.internal.AFwS183S0000000_9

object EcomTabConfig {
    @JvmField
    val ecomSchemaTabs: List<String> = ListUtils.fromArray(
        arrayOf(
            "shop",
            "ecom_video",
            "ecom_live",
            "store"
        )
    )

    @JvmField
    val ecomTabsLazy: LazyHolder = LazyFactory.lazyValue(AFwS183S0000000_9.`get$arr$`(45))
}
