package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ExpFlagHolderC {
    @JvmField
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(2720))

    @JvmStatic
    fun isFeatureEnabled(): Boolean = lazyValue.value as Boolean
}
