package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PairedBooleanGate {
    @JvmField
    val keySecondary = lazy(AFwS178S0000000_4.`get$arr$`(2107))

    @JvmField
    val SYNC = lazy(AFwS178S0000000_4.`get$arr$`(2108))

    @JvmStatic
    fun isEnabled(): Boolean = keySecondary.value as Boolean
}
