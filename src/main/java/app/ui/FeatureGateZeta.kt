package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureGateZeta {
    @JvmField
    val setting: DeferredValue2<*> = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(1871))
    @JvmStatic
    fun isEnabled(): Boolean {
        return setting.value as Boolean
    }
}
