package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object IntSettingHolderB {
    @JvmField
    val intSetting = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0x143F))

    /**
     * @return true if value is greater than 0, false otherwise.
     */
    @JvmStatic
    fun isIntSettingPositive(): Boolean = (intSetting.value as Number).toInt() > 0
}
