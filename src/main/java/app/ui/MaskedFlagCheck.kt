package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object MaskedFlagCheck
{
    @JvmField val flagValue: LazyValue<Int> = createLazy(AFwS178S0000000_4.`get$arr$`(6328))
    @JvmField val altFlagValue: LazyValue<Boolean> = createLazy(AFwS178S0000000_4.`get$arr$`(6327))
    @JvmField val thirdFlagValue: LazyValue<Boolean> = createLazy(AFwS178S0000000_4.`get$arr$`(6326))

    @JvmStatic
    fun isMaskSet(): Boolean {
        return thirdFlagValue.value && (flagValue.value and 2 != 0)
    }
}
