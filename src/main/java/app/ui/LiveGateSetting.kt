package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object LiveGateSetting {
    val lazyFlag = lazy(AFwS176S0000000_2.`get$arr$`(1189))

    val isEnabled: Boolean
        get() = (lazyFlag.value as Number).toInt() == 1 || LiveGateOverride.isEnabled()
}
