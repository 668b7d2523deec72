/*
 * Holds the fixed icon and title resources for a content-preference cell, together with the event
 * sink and action the caller passes in. It gives the cell value semantics: two states are equal
 * when every property matches. Only the two constructor arguments and the mutable key differ
 * between instances, since iconUrl and titleValue are always null.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R

class ContentPreferenceCellState(
    eventSink: (ContentPreferenceCellEvent) -> Unit,
    override val action: Context.(String) -> Unit
) : ViewState, KeyedAction {

    /**
     * Kept as a property so it takes part in equals, hashCode and toString. Lambdas compare by
     * identity unless they define their own equality, so states built from separate lambda
     * instances are unequal.
     */
    val eventSink: (ContentPreferenceCellEvent) -> Unit = eventSink
    override val iconId = IconSet.videoFill
    override val searchIconId = IconSet.video
    override val titleId = R.string.s4h
    val iconUrl: String? = null
    override val titleValue: String? = null
    /**
     * Mutable yet part of equals and hashCode, so changing it after the state is stored in a
     * hash-based set or map can leave that entry unfindable.
     */
    override var key: String? = null

    override fun equals(other: Any?) = this === other || (other is ContentPreferenceCellState &&
        eventSink == other.eventSink &&
        iconId == other.iconId &&
        titleId == other.titleId &&
        iconUrl == other.iconUrl &&
        searchIconId == other.searchIconId &&
        titleValue == other.titleValue &&
        action == other.action &&
        key == other.key)

    override fun hashCode(): Int {
        // Folds the properties in the same order as equals, multiplying by 31 at each step. Null
        // properties add 0, so the always-null iconUrl and titleValue steps just multiply the
        // running value by 31.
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

    override fun toString() = "ContentPreferenceCellState(eventSink=$eventSink, iconId=$iconId, titleId=$titleId, iconUrl=$iconUrl, searchIconId=$searchIconId, titleValue=$titleValue, action=$action, key=$key)"
}
