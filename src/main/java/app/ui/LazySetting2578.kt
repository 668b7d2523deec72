package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

public object LazySetting2578 {
    @JvmField public val value: DeferredValue2 = SettingValues.createLazy(AFwS178S0000000_4.`get$arr$`(2578))

    @JvmStatic
    public fun getValue(): Int {
        return (value.value as Number).toInt()
    }
}
