package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigGateD {
    val setting by lazy(AFwS178S0000000_4.`get$arr$`(2556))
    fun isEnabled(): Boolean = MemoryMonitor.isAvailable(AppEnvironment.current()) && (setting as Number).toInt() == 1
}
