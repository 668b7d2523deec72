package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ModeGate4 {
    @JvmField
    val setting: DeferredValue2<*> = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(6730))
    @JvmStatic
    public fun isModeFourOrFive(): Boolean {
        return currentMode() == 4 || currentMode() == 5
    }

    @JvmStatic
    public fun currentMode(): Int {
        return setting.value as Int
    }
}
