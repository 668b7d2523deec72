package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ResolvedSettingHolder {
    val value: DeferredValue2 = LazyFactoryB.lazyWithMode(AFwS178S0000000_4.`get$arr$`(5785))
}
