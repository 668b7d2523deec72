package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object CompressionModeSwitch {
    @JvmField val setting = NetworkLog.getSetting(AFwS178S0000000_4.`get$arr$`(3343))

    @JvmStatic val isSettingOn: Boolean
        get() = (setting.value as Number).toInt() == 1
}
