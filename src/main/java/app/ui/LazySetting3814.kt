package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

public object LazySetting3814 {
    @JvmField public val value: DeferredValue2 = SettingValues.createLazy(AFwS178S0000000_4.`get$arr$`(3814))
    @JvmField public val isEnabled: Boolean = (value.value as Number).toInt() == 1
}
