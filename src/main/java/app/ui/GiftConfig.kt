package app.ui

import X._03HG
import X._04u0
import kotlin.jvm.internal.AFwS176S0000000_2

object GiftConfig {
    @JvmField
    val giftConfigValue: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(1253))

    @JvmField
    val giftEnabledValue: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(1252))

    @JvmStatic
    fun isGiftEnabled(): Boolean = giftEnabledValue.value as Boolean
}
