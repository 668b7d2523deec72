package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LegacyPathFlag {
    @JvmField val setting = NetworkLog.getSetting(AFwS178S0000000_4.`get$arr$`(3769))

    /** Read once when the class is loaded. */
    @JvmField val isLegacyPathEnabled: Boolean = (setting.value as Number).toInt() == 1
}
