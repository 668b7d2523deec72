package app.ui

import kotlin.jvm.internal.AFwS175S0000000_1

object GeckoConfigHolder {
    val config: Lazy<Any?> = lazy(AFwS175S0000000_1.`get$arr$`(289))
}
