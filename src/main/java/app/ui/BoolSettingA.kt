package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BoolSettingA
{
    @JvmField val flagValue: LazyValue<Boolean> = createLazy(AFwS178S0000000_4.`get$arr$`(5712))

    @JvmStatic
    fun isEnabled(): Boolean = flagValue.value
}
