package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object CompositeModeCheck
{
    @JvmField val flagValue: LazyValue<Int> = createLazy(AFwS178S0000000_4.`get$arr$`(6288))

    // 1: follows ModeSetting, 2: ModeSetting is 1 or 2, 3: always on
    @JvmStatic
    val check: Boolean
        get() = when (flagValue.value)
        {
            0 -> false
            1 -> ModeSetting.isEnabled()
            2 -> ModeSetting.isEnabled() || ModeSetting.flagValue.value == 2
            3 -> true
            else -> false
        }
}
