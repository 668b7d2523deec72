package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LevelOneStaticGate {
    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(3771))

    @JvmStatic
    fun isLevelOne(): Boolean {
        return setting.value as Int == 1
    }
}
