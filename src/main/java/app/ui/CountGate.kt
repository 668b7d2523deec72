package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object CountGate {
    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(3761))
    @JvmStatic
    fun isPositive(): Boolean {
        return count() > 0
    }

    @JvmStatic
    fun count(): Int {
        return setting.value as Int
    }
}
