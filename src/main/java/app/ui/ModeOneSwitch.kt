package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ModeOneSwitch {
    @JvmField val setting = NetworkLog.getSetting(AFwS178S0000000_4.`get$arr$`(307))

    @JvmStatic val isSettingOn: Boolean
        get() = (setting.value as Number).toInt() == 1
}
