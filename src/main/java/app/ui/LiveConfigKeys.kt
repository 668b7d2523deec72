package app.ui

import X._03HG
import X._04u0
import kotlin.jvm.internal.AFwS176S0000000_2

object LiveConfigKeys {
    @JvmField
    val liveConfigValue: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(713))

    @JvmField
    val liveConfigValueA: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(712))
}
