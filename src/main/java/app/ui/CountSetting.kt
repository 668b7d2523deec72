package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object CountSetting {
    @JvmField
    val count = lazy(AFwS178S0000000_4.`get$arr$`(2497))

    @JvmStatic
    fun currentCount(): Int = (count.value as Number).toInt()
}
