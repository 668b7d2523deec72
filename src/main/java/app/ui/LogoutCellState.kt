/*
 * Describes a logout cell with fixed logout and arrow icons, a title resource chosen by the caller
 * that may be null, and the event sink and action supplied at construction. Equality, hashing and
 * text form are written out by hand over all eight properties, the way a data class would do it,
 * while the fixed fields stay out of the constructor.
 */
package app.ui

import android.content.Context

class LogoutCellState(
    override val titleId: Int?,
    eventSink: (LogoutEventRef) -> Unit,
    override val action: Context.(String) -> Unit
) : ViewState, KeyedAction {

    /**
     * Compared by its own equals, so two states share equality only if they hold the same sink
     * object or sink objects that define equality.
     */
    val eventSink: (LogoutEventRef) -> Unit = eventSink
    override val iconId = IconSet.logout
    val iconUrl: String? = null
    override val searchIconId = IconSet.arrowToLeft
    override val titleValue: String? = null
    override var key: String? = null

    override fun equals(other: Any?) = this === other || (other is LogoutCellState &&
        eventSink == other.eventSink &&
        iconId == other.iconId &&
        titleId == other.titleId &&
        iconUrl == other.iconUrl &&
        searchIconId == other.searchIconId &&
        titleValue == other.titleValue &&
        action == other.action &&
        key == other.key)

    override fun hashCode(): Int {
        var result = eventSink.hashCode()
        result = result * 31 + (iconId?.hashCode() ?: 0)
        // A null titleId adds 0 here, which matches equals treating two null titles as equal. For
        // example, with a running value r and a null title, the result becomes r * 31.
        result = result * 31 + (titleId?.hashCode() ?: 0)
        result = result * 31 + (iconUrl?.hashCode() ?: 0)
        result = result * 31 + (searchIconId?.hashCode() ?: 0)
        result = result * 31 + (titleValue?.hashCode() ?: 0)
        result = result * 31 + action.hashCode()
        // The key is mutable and hashed, so reassigning it changes this state's hash code and its
        // equality to others.
        result = result * 31 + (key?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "LogoutCellState(eventSink=$eventSink, iconId=$iconId, titleId=$titleId, iconUrl=$iconUrl, searchIconId=$searchIconId, titleValue=$titleValue, action=$action, key=$key)"
}
