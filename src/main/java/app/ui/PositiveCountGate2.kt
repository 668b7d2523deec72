package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PositiveCountGate2 {
    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(2223))

    @JvmStatic
    fun hasPositiveCount(): Boolean {
        return setting.value as Int > 0
    }
}
