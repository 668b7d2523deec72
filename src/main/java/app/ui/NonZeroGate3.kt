package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object NonZeroGate3 {
    @JvmField
    val setting: DeferredValue2<*> = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(2141))
    @JvmField
    val isNonZero: Boolean = setting.value as Int != 0
}
