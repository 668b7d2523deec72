package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LazyNoneSetting {
    @JvmField
    val enabled = lazy(LazyThreadSafetyMode.NONE, AFwS178S0000000_4.`get$arr$`(167))
}
