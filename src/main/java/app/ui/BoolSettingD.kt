package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BoolSettingD
{
    @JvmField val flagValue: LazyValue<Boolean> = createLazy(AFwS178S0000000_4.`get$arr$`(2414))

    @JvmStatic
    fun isEnabled(): Boolean = flagValue.value
}
