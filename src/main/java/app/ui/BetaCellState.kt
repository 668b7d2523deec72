/*
 * Carries the data and two callbacks for one beta settings cell, exposed through ViewState and
 * KeyedAction. Hand-written equals, hashCode and toString cover all nine properties in one fixed
 * order, and only key can change after construction.
 */
package app.ui

import android.content.Context

public class BetaCellState(
    override val icon: CompositionKey?,
    override val searchIcon: CompositionKey?,
    override val titleId: Int?,
    public val iconUrl: String?,
    public override val titleValue: String?,
    override var key: String?,
    public val eventSink: (BetaCellAction) -> Unit,
    public override val action: (Context, String) -> Unit,
    public val canShowTip: Boolean
):ViewState, KeyedAction{
    /**
     * Function values compare by their own equals, so states built with separate plain lambda
     * instances differ even when all the data matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetaCellState) return false

        if (canShowTip != other.canShowTip) return false
        if (eventSink != other.eventSink) return false
        if (icon != other.icon) return false
        if (titleId != other.titleId) return false
        if (iconUrl != other.iconUrl) return false
        if (searchIcon != other.searchIcon) return false
        if (titleValue != other.titleValue) return false
        if (action != other.action) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        // Boolean hashCode is 1231 for true and 1237 for false; each later step multiplies by 31
        // and adds the next part, or 0 for a null.
        var result = canShowTip.hashCode()
        result = 31 * result + eventSink.hashCode()
        // icon and searchIcon contribute their value field instead of a hashCode call.
        result = 31 * result + (icon?.value ?: 0)
        result = 31 * result + (titleId?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (searchIcon?.value ?: 0)
        result = 31 * result + (titleValue?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        result = 31 * result + (key?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("BetaCellState(canShowTip=$canShowTip, eventSink=$eventSink, iconId=$icon, titleId=$titleId, iconUrl=$iconUrl, searchIconId=$searchIcon, titleValue=$titleValue, action=$action, key=$key)")
        }
    }

}
