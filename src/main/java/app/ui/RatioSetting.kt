package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object RatioSetting {
    val ratioValue by LazyFactory2.createValue(AFwS177S0000000_3.`get$arr$`(698))

    @JvmStatic
    fun getRatio() = ratioValue
}
