package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ModeExclusionGate {
    @JvmField
    public val setting: DeferredValue2<*> = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(6743))
    @JvmStatic
    fun isEnabled(): Boolean {
        return !(mode() == 4) && (mode() == 1 || mode() == 3)
    }

    @JvmStatic
    fun mode(): Int {
        return setting.value as Int
    }
}
