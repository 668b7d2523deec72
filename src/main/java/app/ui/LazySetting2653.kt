package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

public object LazySetting2653 {
    @JvmField public val value: DeferredValue2 = SettingValues.createLazy(AFwS178S0000000_4.`get$arr$`(2653))
}
