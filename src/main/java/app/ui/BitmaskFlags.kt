package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BitmaskFlags {
    @JvmField val setting = NetworkLog.getSetting(AFwS178S0000000_4.`get$arr$`(825))

    @JvmStatic fun hasPrimaryMask(): Boolean =
        ((setting.value as Number).toInt() and 0x01) == 0x01 && ((setting.value as Number).toInt() and 0x04) == 0x04

    @JvmStatic fun hasSecondaryMask(): Boolean =
        ((setting.value as Number).toInt() and 0x01) == 0x01 && ((setting.value as Number).toInt() and 0x02) == 0x02
}
