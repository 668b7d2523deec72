package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ModeSettingC
{
    @JvmField val flagValue: LazyValue<Int> = createLazy(AFwS178S0000000_4.`get$arr$`(6760))

    @JvmStatic
    fun isEnabled(): Boolean = flagValue.value == 1
}
