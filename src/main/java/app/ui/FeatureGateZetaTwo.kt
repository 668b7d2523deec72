package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureGateZetaTwo {
    @JvmField
    val setting: DeferredValue2<*> = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(4229))

    @JvmStatic
    fun isEnabled(): Boolean = setting.value as Boolean
}
