/*
 * Wraps the power-save-mode flag and the background-usage flag as two holders, and gives the state
 * value-style equality, hashing and text built from those two holders only.
 */
package app.ui

import app.ui.ValueHolder2 as ValueHolder

/**
 * 电池状态数据模型
 * @param isPowerSaveModeEnable 是否处于省电模式
 * @param allowBackgroundUsage 是否允许后台使用
 */
internal class BatteryState(  isPowerSaveModeEnable: MutableValueHolder<Boolean>,
                              allowBackgroundUsage: MutableValueHolder<Boolean>
) {
    /**
     * The mutable holders passed in are stored by reference and exposed only as the ValueHolder
     * type, so changes made through the caller's MutableValueHolder are visible here.
     */
    val isPowerSaveModeEnable: ValueHolder<Boolean> = isPowerSaveModeEnable
    val allowBackgroundUsage: ValueHolder<Boolean> = allowBackgroundUsage

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatteryState) return false
        // Holders are compared with their own equals, so two states match only if each pair of
        // holders is equal by that rule.
        if (isPowerSaveModeEnable != other.isPowerSaveModeEnable) return false
        if (allowBackgroundUsage != other.allowBackgroundUsage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isPowerSaveModeEnable.hashCode()
        result = 31 * result + allowBackgroundUsage.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("BatteryState(isPowerSaveModeEnable=$isPowerSaveModeEnable, ")
            append("allowBackgroundUsage=$allowBackgroundUsage)")
        }
    }
}
