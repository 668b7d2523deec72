package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object LiveIntSetting {
    @JvmField
    val value = lazy(AFwS176S0000000_2.`get$arr$`(1021))

    fun getValue(): Int {
        return (value.value as Number).toInt()
    }
}
