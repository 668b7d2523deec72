package app.ui

import X._03HG
import X._04u0
import kotlin.jvm.internal.AFwS176S0000000_2

object PhotoConfigKeys {
    @JvmField
    val photoConfigValue: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(222))

    @JvmField
    val photoConfigValueA: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(220))

    @JvmField
    val photoConfigValueB: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(221))
}
