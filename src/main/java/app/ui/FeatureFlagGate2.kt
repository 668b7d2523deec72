package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureFlagGate2 {
    val flagValue: LazySetting = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(6551))

    fun isEnabled(): Boolean {
        return (flagValue.value as Number).toInt() != 0 || (SecondaryGateFlag.createdSource.value as Number).toInt() != 0
    }
}
