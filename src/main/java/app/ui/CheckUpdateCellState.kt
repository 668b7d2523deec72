/*
 * Carries display data, an optional toast message id and two callbacks for one settings cell,
 * exposed through ViewState and KeyedAction. equals, hashCode and toString are hand-written over
 * the same nine properties, and key alone stays mutable after construction.
 */
package app.ui

import android.content.Context

public class CheckUpdateCellState(
    public val toastMsgId: Int?,
    public val eventSink: (CheckUpdateCellEvent) -> Unit,
    override val icon: CompositionKey?,
    override val titleId: Int?,
    public val iconUrl: String?,
    override val searchIcon: CompositionKey?,
    public override val titleValue: String?,
    public override val action: (Context, String) -> Unit,
    override var key: String?
): ViewState, KeyedAction{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckUpdateCellState) return false

        // Any one differing property makes the states unequal, including a reassigned key or a
        // distinct lambda instance in eventSink or action.
        if (toastMsgId != other.toastMsgId) return false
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
        // toastMsgId is nullable, and Kotlin's hashCode on a null receiver returns 0, so a missing
        // id seeds result with 0.
        var result = toastMsgId.hashCode()
        result = 31 * result + eventSink.hashCode()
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
            // Prints icon and searchIcon under the labels iconId and searchIconId.
            append("CheckUpdateCellState(toastMsgId=$toastMsgId, eventSink=$eventSink, iconId=$icon, titleId=$titleId, iconUrl=$iconUrl, searchIconId=$searchIcon, titleValue=$titleValue, action=$action, key=$key)")
        }
    }
}
