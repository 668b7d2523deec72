package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LevelOneExactGate {
    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(6745))
    @JvmStatic
    fun isLevelOne(): Boolean {
        return setting.value as Int == 1
    }
}
