package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ReadAheadConfig {
    @JvmField val setting = NetworkLog.getSetting(AFwS178S0000000_4.`get$arr$`(1875))
}
