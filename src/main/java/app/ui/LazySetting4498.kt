package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

public object LazySetting4498 {
    @JvmField public val value: DeferredValue2 = SettingValueSource.createLazy(AFwS178S0000000_4.`get$arr$`(4498))
}
