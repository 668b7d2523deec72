package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object IntSettingHolderD {
    @JvmField
    val lazySetting = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0x17FF))

    /**
     * True if the value equals 1; read once when the holder is loaded.
     */
    @JvmField
    val isFeatureEnabled: Boolean = (lazySetting.value as Number).toInt() == 1
}
