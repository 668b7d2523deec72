package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LevelOneSettingGate {
    @JvmField
    val setting: DeferredValue2<*> = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(546))

    @JvmStatic
    fun isLevelOne(): Boolean {
        return (setting.value as Int) == 1
    }
}
