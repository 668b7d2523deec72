package app.ui

import kotlin.jvm.internal.AFwS189S0000000_13

object MaskConstants {
    @JvmField
    val primaryConfig: LazyValue = LinkMicUtils.lazyOf(AFwS189S0000000_13.`get$arr$`(385))

    @JvmField
    val secondaryConfig: LazyValue = LinkMicUtils.lazyOf(AFwS189S0000000_13.`get$arr$`(386))
}
