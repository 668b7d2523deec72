/*
 * Holds an icon pair, a title id and two callbacks for one cell, exposed through ViewState and
 * KeyedAction. iconUrl and titleValue are fixed at null and key starts null. Equality and hashing
 * therefore turn on the constructor arguments plus any key set later.
 */
package app.ui

import android.content.Context

public class OfflineVideosCellState(
    public override val icon: CompositionKey?,
    public override val searchIcon: CompositionKey?,
    public override val titleId: Int?,
    eventSink: OfflineVideosClickAction,
    public override val action: (Context, String) -> Unit
) : ViewState, KeyedAction {
    /**
     * The OfflineVideosClickAction argument is stored as a plain function of
     * OfflineVideosCellEvent, which compiles only because that type is a subtype of this function
     * type.
     */
    public val eventSink: (OfflineVideosCellEvent) -> Unit = eventSink
    public val iconUrl: String? = null
    override var key: String? = null
    override val titleValue: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfflineVideosCellState) return false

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
        var result = eventSink.hashCode()
        result = 31 * result + (icon?.value ?: 0)
        result = 31 * result + (titleId?.hashCode() ?: 0)
        // iconUrl and titleValue are always null here, so these steps only multiply, for example
        // turning 5 into 155.
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (searchIcon?.value ?: 0)
        result = 31 * result + (titleValue?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        result = 31 * result + (key?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("OfflineVideosCellState(eventSink=$eventSink, iconId=$icon, titleId=$titleId, iconUrl=$iconUrl, searchIconId=$searchIcon, titleValue=$titleValue, action=$action, key=$key)")
        }
    }
}
