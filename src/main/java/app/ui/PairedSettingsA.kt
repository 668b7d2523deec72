package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PairedSettingsA {
    @JvmField
    val settingA = lazy(AFwS178S0000000_4.`get$arr$`(1183))
    @JvmField
    val settingB = lazy(AFwS178S0000000_4.`get$arr$`(1182))
}
