package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object IntSettingHolderA {
    @JvmField
    val intSetting = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0x121C))

    /**
     * @return true if flag equals 1, false otherwise.
     */
    @JvmStatic
    fun isIntSettingSet(): Boolean = (intSetting.value as Number).toInt() == 1
}
