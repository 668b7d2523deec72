package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PrefetchGate {
    @JvmField val setting = NetworkLog.getSetting(AFwS178S0000000_4.`get$arr$`(435))

    @JvmStatic val isSettingOn: Boolean
        get() = setting.value as Boolean
}
