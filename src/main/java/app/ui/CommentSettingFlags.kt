package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object CommentSettingFlags {

    @JvmField
    val flags = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(0x399))

    fun flagsValue(): Int = (flags.value as Number).toInt()

    // Each check returns false when disabled is set.
    fun isFlag8(disabled: Boolean): Boolean {
        if (disabled) return false
        return (flagsValue() and 8) == 8
    }

    fun isFlag16(disabled: Boolean): Boolean {
        if (disabled) return false
        return (flagsValue() and 16) == 16
    }

    fun hasAnyFlag(disabled: Boolean): Boolean {
        if (disabled) return false
        return flagsValue() > 0
    }

    fun isFlag2(disabled: Boolean): Boolean {
        if (disabled) return false
        return (flagsValue() and 2) == 2 || isFlag4(disabled)
    }

    fun isFlag4(disabled: Boolean): Boolean {
        if (disabled) return false
        return (flagsValue() and 4) == 4
    }
}
