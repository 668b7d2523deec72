package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigRangeCheck {
    val mode by lazy(AFwS178S0000000_4.`get$arr$`(383))
    val ratioSetting by lazy(AFwS178S0000000_4.`get$arr$`(384))
    fun isWithinRange(): Boolean = when ((mode as Number).toInt()) {
        1 -> ratio() < 6.6 && ratio() > 0F
        2 -> ratio() < 8.3 && ratio() > 0F
        3 -> ratio() > 0F
        else -> false
    }
    fun ratio(): Float = (ratioSetting as Number).toFloat()
}
