package app.ui

import kotlin.jvm.internal.AFwS186S0000000_11

object AnchorIconRegistry {
    val iconMap: Lazy<Any?> = lazy(AFwS186S0000000_11.`get$arr$`(341))

    val iconMapAlt: Lazy<Any?> = lazy(AFwS186S0000000_11.`get$arr$`(342))
}
