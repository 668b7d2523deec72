package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object CountLevelGate {
    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(3802))

    @JvmStatic
    fun isAtLeastOne(): Boolean {
        return getLevel() >= 1
    }

    @JvmStatic
    fun getLevel(): Int {
        return setting.value as Int
    }
}
