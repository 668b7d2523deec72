package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

public object LazySetting5165 {
    @JvmField public val value: DeferredValue2 = SettingValues.createLazy(AFwS178S0000000_4.`get$arr$`(5165))
    @JvmField public val secondaryValue: DeferredValue2 = SettingValues.createLazy(AFwS178S0000000_4.`get$arr$`(5164))
}
