/*
 * View state for a contacts-and-location menu cell, holding display fields, its event sink and a
 * click action.
 */
package app.ui

import android.content.Context

import kotlin.Unit

/**
 * Because this is a data class, the mutable key takes part in equals and hashCode, so reassigning
 * it changes an instance's hash.
 */
data class ContactsAndLocationCellState(
    val eventSink: (ContactsAndLocationCellEvent) -> Unit,
    override val iconId: IconRes?,
    override val titleId: Int?,
    val iconUrl: String?,
    override val searchIconId: IconRes?,
    override val titleValue: String?,
    override val action: (Context, String) -> Unit,
    override var key: String?,
) : ViewState, MenuItemViewState {
    /**
     * Passes the same person-map-pin icon as both iconId and searchIconId, leaving iconUrl,
     * titleValue and key null.
     */
    constructor(
        titleId: Int?,
        eventSink: (ContactsAndLocationCellEvent) -> Unit,
        action: (Context, String) -> Unit,
    ) : this(
        eventSink,
        Icons.ic_person_map_pin_fill,
        titleId,
        null,
        Icons.ic_person_map_pin_fill,
        null,
        action,
        null
    )
}
