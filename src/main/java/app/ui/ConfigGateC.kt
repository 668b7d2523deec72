package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigGateC {
    val setting by lazy(AFwS178S0000000_4.`get$arr$`(4482))
    fun isEnabled(): Boolean = MemoryMonitor.isAvailable(AppEnvironment.current()) && (setting as Number).toInt() == 1
}
