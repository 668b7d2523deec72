package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BooleanSettingHolderB {
    @JvmField
    val lazySetting = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0xEFD))
    @JvmField
    val lazySettingAlt = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0xEFE))

    @JvmStatic
    fun isEnabled(): Boolean = lazySetting.value as Boolean
}
