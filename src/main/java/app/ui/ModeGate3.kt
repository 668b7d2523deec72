package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ModeGate3 {
    @JvmField
    val currentMode = lazy(AFwS178S0000000_4.`get$arr$`(6462))

    @JvmStatic
    fun isModeA(): Boolean = (currentModeValue() == 2 || currentModeValue() == 4)

    @JvmStatic
    fun isModeB(): Boolean = (currentModeValue() == 3 || currentModeValue() == 4)

    @JvmStatic
    fun currentModeValue(): Int = (currentMode.value as Number).toInt()
}
