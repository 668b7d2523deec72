package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LocalFeatureGate : FeatureGate() {
    @JvmField
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(2679))

    @JvmStatic
    val isEnabled: Boolean
        get() = (lazyValue.value as Number).toInt() == 1 && SearchToggle.isSearchOff()
}
