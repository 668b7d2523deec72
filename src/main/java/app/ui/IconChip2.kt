/*
 * Field-less chip content: every IconChip2 equals every other, and toString prints a fixed
 * disabled chip.
 */
package app.ui

class IconChip2 : ChipContent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is IconChip2
    }

    // 没有可参与计算的字段，调用即抛出
    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "IconChip(icon=null, iconDescription=null, isEnabled=false)"
}
