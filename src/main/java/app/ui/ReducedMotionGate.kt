package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ReducedMotionGate {
    @JvmField val setting = NetworkLog.getSetting(AFwS178S0000000_4.`get$arr$`(2196))

    @JvmStatic val isSettingOn: Boolean
        get() = setting.value as Boolean
}
