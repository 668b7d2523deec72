package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

public object LazySetting6453 {
    @JvmField public val value: DeferredValue2 = SettingValues.createLazy(AFwS178S0000000_4.`get$arr$`(6453))
}
