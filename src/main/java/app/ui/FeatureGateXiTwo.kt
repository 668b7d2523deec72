package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureGateXiTwo {
    @JvmField
    val setting: DeferredValue2<*> = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(561))

    @JvmStatic
    fun isEnabled(): Boolean {
        return setting.value as Boolean
    }
}
