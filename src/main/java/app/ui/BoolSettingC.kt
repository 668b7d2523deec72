package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BoolSettingC
{
    @JvmField val flagValue: LazyValue<Boolean> = createLazy(AFwS178S0000000_4.`get$arr$`(6222))

    @JvmStatic
    fun isEnabled(): Boolean = flagValue.value
}
