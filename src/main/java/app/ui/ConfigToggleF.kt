package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigToggleF {
    val setting by lazy(AFwS178S0000000_4.`get$arr$`(6185))
    fun isDisabled(): Boolean = (setting as Number).toInt() == 0
}
