/*
 * View state for a live menu cell, holding display fields, an event sink and a click action.
 */
package app.ui

import android.content.Context

import kotlin.Unit

data class LiveCellState(
    val eventSink: (LiveCellEvent) -> Unit,
    override val iconId: IconRes?,
    override val titleId: Int?,
    val iconUrl: String?,
    override val searchIconId: IconRes?,
    override val titleValue: String?,
    override val action: (Context, String) -> Unit,
    override var key: String?,
) : ViewState, MenuItemViewState {
    /**
     * Uses ic_live_outline as iconId and ic_live as searchIconId, leaving iconUrl, titleValue and
     * key null.
     */
    constructor(
        titleId: Int?,
        eventSink: (LiveCellEvent) -> Unit,
        action: (Context, String) -> Unit,
    ) : this(eventSink, Icons.ic_live_outline, titleId, null, Icons.ic_live, null, action, null)
}
