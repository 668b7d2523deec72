package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ModeLevelGate {
    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(2656))
    @JvmStatic
    fun isHighLevel(): Boolean {
        return level() == 4 || level() == 5
    }

    @JvmStatic
    fun level(): Int {
        return setting.value as Int
    }
}
