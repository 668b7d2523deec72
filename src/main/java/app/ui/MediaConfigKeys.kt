package app.ui

import X._03HG
import X._04u0
import kotlin.jvm.internal.AFwS176S0000000_2

object MediaConfigKeys {
    @JvmField
    val mediaConfigValue: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(259))

    @JvmField
    val mediaConfigValueA: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(257))

    @JvmField
    val mediaConfigValueB: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(258))
}
