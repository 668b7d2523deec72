package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureGateGamma {
    @JvmField
    val setting: DeferredValue2<*> = LazyKt2.lazy(AFwS178S0000000_4.`get$arr$`(470))

    @JvmField
    val isDisabled: Boolean =
        setting.value as Boolean == false
}
