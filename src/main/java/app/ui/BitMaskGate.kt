package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BitMaskGate {
    @JvmField
    val setting: DeferredValue2<*> = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(6744))
    @JvmStatic
    fun hasFlag32(): Boolean {
        return ((flags() and 32) == 32)
    }

    @JvmStatic
    fun flags(): Int {
        return setting.value as Int
    }

    @JvmStatic
    fun hasFlag8(): Boolean {
        return flags() and 8 == 8
    }
}
