package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

public object LazySetting3667 {
    @JvmField public val value: DeferredValue2 = SettingValues.createLazy(AFwS178S0000000_4.`get$arr$`(3667))

    @JvmStatic
    public val isEnabled: Boolean
        get() = value.value as Boolean
}
