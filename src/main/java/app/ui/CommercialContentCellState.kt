/*
 * View state for a commercial content menu cell, holding display fields, an event sink and a click
 * action.
 */
package app.ui

import android.content.Context

import kotlin.Unit

data class CommercialContentCellState(
    val eventSink: (CommercialContentCellEvent) -> Unit,
    override val iconId: IconRes?,
    override val titleId: Int?,
    val iconUrl: String?,
    override val searchIconId: IconRes?,
    override val titleValue: String?,
    override val action: (Context, String) -> Unit,
    override var key: String?,
) : ViewState, MenuItemViewState {
    /**
     * Uses the filled book icon as iconId and the plain book icon as searchIconId, leaving
     * iconUrl, titleValue and key null.
     */
    constructor(
        titleId: Int?,
        eventSink: (CommercialContentCellEvent) -> Unit,
        action: (Context, String) -> Unit,
    ) : this(eventSink, Icons.ic_book_fill, titleId, null, Icons.ic_book, null, action, null)
}
