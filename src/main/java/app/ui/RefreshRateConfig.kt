package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object RefreshRateConfig {
    @JvmField val setting = NetworkLog.getSetting(AFwS178S0000000_4.`get$arr$`(2156))

    @JvmStatic fun getSetting(): Int = (setting.value as Number).toInt()
}
