package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PairedKeyHolder {
    @JvmField val primary = NetworkLog.getSetting(AFwS178S0000000_4.`get$arr$`(2205))
    @JvmField val secondary = NetworkLog.getSetting(AFwS178S0000000_4.`get$arr$`(2204))
}
