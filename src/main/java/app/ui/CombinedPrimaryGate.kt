package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object CombinedPrimaryGate {
    @JvmField val setting = NetworkLog.getSetting(AFwS178S0000000_4.`get$arr$`(697))

    @JvmStatic val isSettingPositive: Boolean
        get() = (setting.value as Number).toInt() > 0 && ActiveStateGate.isSettingOn
}
