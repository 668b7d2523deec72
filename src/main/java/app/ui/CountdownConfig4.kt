package app.ui

import X._03HG
import X._04u0
import kotlin.jvm.internal.AFwS176S0000000_2

object CountdownConfig4 {
    @JvmField
    val countdownEnabledKey: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(215))

    @JvmField
    val countdownLimitValue: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(211))

    @JvmField
    val countdownMinValue: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(212))

    @JvmField
    val countdownMaxValue: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(213))

    @JvmField
    val countdownTimeout: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(214))

    @JvmStatic
    fun getCountdownLimit(): Int {
        return (countdownLimitValue.value as Number).toInt()
    }
}
