package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagBitGate {
    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(6009))

    @JvmStatic
    fun hasBitTwo(): Boolean {
        return ((setting.value as Int) and 2) == 2
    }
}
