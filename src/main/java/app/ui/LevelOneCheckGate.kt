package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LevelOneCheckGate {
    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(3764))

    @JvmStatic
    public fun isLevelOne(): Boolean {
        return setting.value as Int == 1
    }

}
