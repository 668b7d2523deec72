package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LevelInRange {
    @JvmField val setting = NetworkLog.getSetting(AFwS178S0000000_4.`get$arr$`(5970))

    @JvmStatic val isSettingInRange: Boolean
        get() = getSetting() == 1 || getSetting() == 2 || getSetting() == 3

    @JvmStatic fun getSetting(): Int = (setting.value as Number).toInt()
}
