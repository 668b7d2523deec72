package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ExperimentArmSwitch {
    @JvmField val setting = NetworkLog.getSetting(AFwS178S0000000_4.`get$arr$`(404))

    @JvmStatic val isSettingOn: Boolean
        get() = (setting.value as Number).toInt() == 1
}
