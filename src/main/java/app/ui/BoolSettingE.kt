package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BoolSettingE
{
    @JvmField val flagValue: LazyValue<Boolean> = createLazy(AFwS178S0000000_4.`get$arr$`(4023))

    @JvmStatic
    fun isEnabled(): Boolean = flagValue.value
}
