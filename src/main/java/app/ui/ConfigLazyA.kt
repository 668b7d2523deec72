package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigLazyA {
    val setting by lazy(LazyThreadSafetyMode.NONE, AFwS178S0000000_4.`get$arr$`(2009))
}
