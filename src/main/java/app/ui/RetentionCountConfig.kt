package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object RetentionCountConfig {
    @JvmField val setting = NetworkLog.getSetting(AFwS178S0000000_4.`get$arr$`(749))

    @JvmStatic fun getSetting(): Int = (setting.value as Number).toInt()
}
