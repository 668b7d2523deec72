package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object DelayMillisConfig {
    @JvmField val setting = NetworkLog.getSetting(AFwS178S0000000_4.`get$arr$`(564))

    @JvmStatic fun getSetting(): Long = (setting.value as Number).toLong()
}
