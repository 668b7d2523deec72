package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object LiveEnabledSetting {
    val lazySetting = lazy(AFwS176S0000000_2.`get$arr$`(902))

    val enabled: Boolean = (lazySetting.value as Number).toInt() > 0
}
