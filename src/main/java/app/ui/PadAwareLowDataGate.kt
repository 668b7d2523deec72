package app.ui

import android.content.Context

import kotlin.jvm.internal.AFwS178S0000000_4

object PadAwareLowDataGate {
    val setting = lazy(AFwS178S0000000_4.`get$arr$`(6901))

    fun isLowDataModeActive(): Boolean {
        val context: Context? = AppContextHolder.getAppContext()
        // Devices below 2G of memory are decided by the low-memory setting instead
        if (context != null && DeviceMemory.isInTier(context, MemoryTier.LESS_THAN_2G)) {
            return (LowMemoryDeviceSetting.setting.value as Number).toInt() != 1
        }
        return if (DeviceServiceRegistry.instance.getDeviceService().getDeviceInfo().isPad() == 1) {
            false
        } else {
            (setting.value as Number).toInt() == 1
        }
    }
}
