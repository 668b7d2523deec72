/*
 * Models a notification cell whose bell icons and title string are fixed, while the event sink,
 * the action and an optional key vary. Hand-written equals and hashCode cover all eight properties
 * in one shared order, so states built from the same sink, action and key compare equal and hash
 * alike. toString lists the same properties in that order.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R

class NotificationCellState(
    eventSink: (NotificationCellEvent) -> Unit,
    override val action: Context.(String) -> Unit
) : ViewState, KeyedAction {

    /**
     * Part of equality, so a new lambda passed on each rebuild makes the new state unequal to the
     * old one, even with identical icons and title.
     */
    val eventSink: (NotificationCellEvent) -> Unit = eventSink
    override val iconId = IconSet.bellFill
    override val searchIconId = IconSet.bell
    override val titleId = R.string.s4u
    val iconUrl: String? = null
    override val titleValue: String? = null
    /**
     * Defaults to null and can be set later. Since equals and hashCode read it, set it before the
     * state goes into any hashed collection.
     */
    override var key: String? = null

    override fun equals(other: Any?) = this === other || (other is NotificationCellState &&
        eventSink == other.eventSink &&
        iconId == other.iconId &&
        titleId == other.titleId &&
        iconUrl == other.iconUrl &&
        searchIconId == other.searchIconId &&
        titleValue == other.titleValue &&
        action == other.action &&
        key == other.key)

    override fun hashCode(): Int {
        // Each step is result * 31 + field hash, with null counted as 0. So when iconUrl,
        // titleValue and key are all null, those three steps reduce to multiplying by 31.
        var result = eventSink.hashCode()
        result = result * 31 + iconId.hashCode()
        result = result * 31 + titleId.hashCode()
        result = result * 31 + (iconUrl?.hashCode() ?: 0)
        result = result * 31 + (searchIconId?.hashCode() ?: 0)
        result = result * 31 + (titleValue?.hashCode() ?: 0)
        result = result * 31 + action.hashCode()
        result = result * 31 + (key?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "NotificationCellState(eventSink=$eventSink, iconId=$iconId, titleId=$titleId, iconUrl=$iconUrl, searchIconId=$searchIconId, titleValue=$titleValue, action=$action, key=$key)"
}
