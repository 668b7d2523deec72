package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object IntSettingHolderF {
    @JvmField
    val intSetting: DeferredValue2 = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0x15FC))

    @JvmStatic
    fun isAnyFlagSet(): Boolean {
        return (currentIntSetting() and 0x1) == 0x1 || (currentIntSetting() and 0x2) == 0x2
    }

    @JvmStatic
    fun currentIntSetting(): Int = (intSetting.value as Number).toInt()
}
