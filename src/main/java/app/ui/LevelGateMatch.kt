package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LevelGateMatch {
    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(4872))

    @JvmStatic
    public fun isLevelTwo(): Boolean {
        return (setting.value as Int) == 2
    }
}
