package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BoolSettingB
{
    @JvmField val flagValue: LazyValue<Boolean> = createLazy(AFwS178S0000000_4.`get$arr$`(1678))

    @JvmStatic
    fun isEnabled(): Boolean = flagValue.value
}
