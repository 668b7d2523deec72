package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigGateA {
    val setting by lazy(AFwS178S0000000_4.`get$arr$`(2544))
    fun isEnabled(): Boolean = MemoryMonitor.isAvailable(AppEnvironment.current()) && (setting as Number).toInt() == 1
}
