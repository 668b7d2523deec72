package app.ui

import kotlin.jvm.internal.AFwS204S0000000_25

internal object ConfigHolder122 {
    val configLazy: Lazy<Any?> = lazy(AFwS204S0000000_25.`get$arr$`(489))
}
