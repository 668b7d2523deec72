/*
 * Holds one cell's state whose icons come from IconSet and whose title id and callbacks come from
 * the constructor, exposed through ViewState and KeyedAction. equals, hashCode and toString follow
 * the same pattern as the other cell states. iconUrl and titleValue are fixed at null, and key is
 * mutable.
 */
package app.ui

import android.content.Context

public class PrivacyCenterCellState(
    override val titleId: Int?,
    eventSink: PrivacyCenterEventHandler,
    override val action: (Context, String) -> Unit
): ViewState, KeyedAction{
    /**
     * The PrivacyCenterEventHandler argument is kept as a function of PrivacyCenterCellEvent, so
     * that type must be usable as one.
     */
    public val eventSink: (PrivacyCenterCellEvent) -> Unit = eventSink
    /**
     * Both icons are read from IconSet once, when the instance is built, and then stored.
     */
    override val icon: CompositionKey? = IconSet.privacyCenter
    public val iconUrl: String? = null
    override val searchIcon: CompositionKey? = IconSet.privacyCenterSearch
    override val titleValue: String? = null
    override var key: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivacyCenterCellState) return false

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
        // Null iconUrl and titleValue add 0 at their steps, while the icon steps add the value
        // fields of the stored IconSet keys.
        var result = eventSink.hashCode()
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
            append("PrivacyCenterCellState(eventSink=$eventSink, iconId=$icon, titleId=$titleId, iconUrl=$iconUrl, searchIconId=$searchIcon, titleValue=$titleValue, action=$action, key=$key)")
        }
    }
}
