package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object DisplayStyleSelector {
    @JvmField val setting = SettingLoader.load(AFwS178S0000000_4.`get$arr$`(455))

    @JvmStatic val isSettingTwoOrThree: Boolean
        get() = getSetting() == 2 || getSetting() == 3

    @JvmStatic fun getSetting(): Int = (setting.value as Number).toInt()
}
