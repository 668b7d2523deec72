package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

public object LazySetting6383 {
    @JvmField public val value: DeferredValue2 = SettingValues.createLazy(AFwS178S0000000_4.`get$arr$`(6383))
    @JvmField public val flags: DeferredValue2 = SettingValues.createLazy(AFwS178S0000000_4.`get$arr$`(6384))

    @JvmStatic
    public fun hasFlags(flags: Int): Boolean = (LazySetting6383.flags.value as Number).toInt() and flags == flags
}
