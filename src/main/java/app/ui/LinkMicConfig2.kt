package app.ui

import X._03HG
import X._04u0
import kotlin.jvm.internal.AFwS176S0000000_2

object LinkMicConfig2 {
    @JvmField
    val linkMicConfigValue: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(1226))

    @JvmStatic
    fun isLinkMicAvailable(): Boolean {
        return !ExperimentHelper.isEnabled() || (linkMicConfigValue.value as Number).toInt() == 0
    }
}
