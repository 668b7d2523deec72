/*
 * Describes one action entry (text, color, icon, click and state-subscription callbacks, icon
 * size) for a diffing list, where identity and content are both full data-class equality and no
 * partial-update payload is given.
 */
package app.ui

import android.view.View

data class ActionItemModel(
    val textRes: Int?,
    val textColorRes: Int?,
    val icon: IconDrawableBuilder?,
    val clickCallback: ((View) -> Unit)?,
    val iconHeightDp: Int,
    val iconWidthDp: Int,
    val subscriberActionState: ((subscriberAction: ((Boolean) -> Unit)) -> Unit)?
) : DiffItem {

    /**
     * Empty item: every optional field is null and both icon sizes are zero.
     */
    constructor() : this(null, null, null, null, 0, 0, null)

    /**
     * Data-class equality compares every property, callbacks included through their own equals.
     */
    override fun areItemTheSame(newItem: DiffItem): Boolean {
        return newItem == this
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        return newItem == this
    }

    /**
     * 不提供差异化 payload 信息
     */
    override fun getChangePayload(newItem: DiffItem): Any? {
        return null
    }

    override fun toString(): String =
        "ActionItem(textRes=$textRes, textColorRes=$textColorRes, icon=$icon, clickCallback=$clickCallback, " +
            "iconHeightDp=$iconHeightDp, iconWidthDp=$iconWidthDp, subscriberActionState=$subscriberActionState)"
}
