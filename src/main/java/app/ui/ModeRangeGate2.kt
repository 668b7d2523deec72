package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ModeRangeGate2 {
    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(6742))

    @JvmStatic
    fun isAtLeastOne(): Boolean {
        return mode() >= 1
    }

    @JvmStatic
    public fun isOneOrThree(): Boolean {
        return mode() == 1 || mode() == 3
    }

    @JvmStatic
    public fun mode(): Int {
        return setting.value as Int
    }
}
