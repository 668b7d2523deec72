package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object LazyHolder2 {
    @JvmField
    val holder =
        lazy(
            LazyThreadSafetyMode.NONE,
            AFwS176S0000000_2.`get$arr$`(948)
        )
}
