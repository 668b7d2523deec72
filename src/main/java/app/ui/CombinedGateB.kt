package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object CombinedGateB {
    @JvmField
    val qrCodeType = lazy(AFwS178S0000000_4.`get$arr$`(3296))

    @JvmStatic
    fun isEnabledWithGate(): Boolean = (qrCodeType.value as Number).toInt() != 0 && ModeGate.isEnabled()

    @JvmStatic
    fun isModeTwoWithGate(): Boolean = (qrCodeType.value as Number).toInt() == 2 && ModeGate.isEnabled()
}
