package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object NonZeroSettingA
{
    @JvmField val flagValue: LazyValue<Int> = createLazy(AFwS178S0000000_4.`get$arr$`(2419))

    @JvmStatic
    fun isEnabled(): Boolean = flagValue.value != 0
}
