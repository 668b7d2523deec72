package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object CompositeGate {
    @JvmField val setting = NetworkLog.getSetting(AFwS178S0000000_4.`get$arr$`(662))

    @JvmStatic val isSettingPositive: Boolean
        get() = (setting.value as Number).toInt() > 0 && ActiveStateGate.isSettingOn && AiAlbumEntranceGate.isEnabled
}
