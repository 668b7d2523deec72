package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LevelOneGate {
    @JvmField
    val setting: DeferredValue2<*> = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(3748))

    @JvmField
    val isLevelOne: Boolean = setting.value as Int == 1
}
