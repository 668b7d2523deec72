package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BooleanSettingHolderA {
    @JvmField
    val lazySetting = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0xA4C))

    /**
     * @return true if flag enabled, false otherwise.
     */
    @JvmStatic
    fun isEnabled(): Boolean = lazySetting.value as Boolean
}
