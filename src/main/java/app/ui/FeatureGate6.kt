package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureGate6 {
    val flag = lazy(LazyThreadSafetyMode.NONE, AFwS178S0000000_4.`get$arr$`(4070))
    val isEnabled: Boolean get() = flag.value
}
