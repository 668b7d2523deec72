package app.ui

import X._03HG
import X._04u0
import kotlin.jvm.internal.AFwS176S0000000_2

object CoverDisplayConfig {
    @JvmField
    val coverDisplayValue: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(1211))

    @JvmField
    val coverDisplayEnabledValue: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(1212))

    @JvmStatic
    fun isCoverDisplayEnabled(): Boolean {
        return coverDisplayEnabledValue.value as Boolean
    }
}
