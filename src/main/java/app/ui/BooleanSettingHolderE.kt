package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BooleanSettingHolderE {
    @JvmField
    val lazySetting = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0x16F8))

    /**
     * @return true when enabled, false otherwise.
     */
    @JvmStatic
    fun isEnabled(): Boolean = lazySetting.value as Boolean
}
