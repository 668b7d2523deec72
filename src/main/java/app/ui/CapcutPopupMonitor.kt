package app.ui

import kotlin.jvm.internal.AFwS210S0000000_29

object CapcutPopupMonitor {

    val logger: Lazy<PopupLogger> = LazyFactory2.createLazy(AFwS210S0000000_29.`get$arr$`(432))

    fun logNotShown(reason: String) {
        logger.value.info(
            buildString {
                append("CapcutPromotionPopupMonitor")
                append(", popup cannot showed, reason: ")
                append(reason)
            }
        )
    }
}
