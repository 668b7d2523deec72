package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder412 {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(1273))

    fun isAvailable(): Boolean =
        CommentBadgeFlag.isEnabled() && lazyValue.value as Boolean
}
