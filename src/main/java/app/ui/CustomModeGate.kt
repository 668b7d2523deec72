package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object CustomModeGate {

    val customModeValue = lazy(AFwS178S0000000_4.`get$arr$`(6490))

    fun isCustomModeEnabled(): Boolean = (customModeValue.value as Number).toInt() == 1 &&
                SearchServiceDelegate.service.isEnabled() &&
                ShapeProvider.currentMode() == RoundMode.CUSTOM
}
