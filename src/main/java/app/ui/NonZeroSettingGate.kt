package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object NonZeroSettingGate {
    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(4231))
    @JvmStatic
    fun isNonZero(): Boolean {
        return setting.value as Int != 0
    }
}
