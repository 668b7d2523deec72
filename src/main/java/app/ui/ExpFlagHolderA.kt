package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ExpFlagHolderA {
    @JvmField
    val enabledLazy = lazy(AFwS178S0000000_4.`get$arr$`(2454))

    @JvmField
    val enabled: Boolean = enabledLazy.value as Boolean
}
