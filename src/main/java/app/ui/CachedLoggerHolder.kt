package app.ui

import kotlin.jvm.internal.AFwS210S0000000_29

object CachedLoggerHolder {

    val cachedLogger: Lazy<Any?> = LazyFactory2.create(
        LazyThreadSafetyMode.PUBLICATION,
        AFwS210S0000000_29.`get$arr$`(226)
    )
}
