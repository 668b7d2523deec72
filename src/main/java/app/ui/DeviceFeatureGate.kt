package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object DeviceFeatureGate {
    fun isSomethingEnabled(): Boolean {
        val flag = AppContext.getFlag()
        return SettingsReader.readFlag(AFwS177S0000000_3.`get$arr$`(473), flag)
    }
}
