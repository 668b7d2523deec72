package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object EmptySettingsMapA {
    @JvmField
    val emptyMap: Map<String, String> = emptyMap()

    @JvmField
    val settingLazy = lazy(AFwS178S0000000_4.`get$arr$`(115))
}
