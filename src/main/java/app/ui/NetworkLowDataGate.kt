package app.ui

import android.content.Context

import kotlin.jvm.internal.AFwS178S0000000_4

object NetworkLowDataGate {
    val setting = lazy(AFwS178S0000000_4.`get$arr$`(5282))

    fun shouldUseLowDataMode(): Boolean {
        val context: Context? = AppContextHolder.getAppContext()
        // Devices below 2G of memory are decided by the low-memory setting instead
        if (context != null && DeviceMemory.isInTier(context, MemoryTier.LESS_THAN_2G)) {
            return (LowMemoryDeviceSetting.setting.value as Number).toInt() != 1
        }
        return (setting.value as Number).toInt() != 0
    }
}
