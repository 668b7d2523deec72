/*
 * View state for a music menu cell, holding display fields, an event sink and a click action.
 */
package app.ui

import android.content.Context

import kotlin.Unit

data class MusicCellState(
    val eventSink: (MusicCellEvent) -> Unit,
    override val iconId: IconRes?,
    override val titleId: Int?,
    val iconUrl: String?,
    override val searchIconId: IconRes?,
    override val titleValue: String?,
    override val action: (Context, String) -> Unit,
    override var key: String?,
) : ViewState, MenuItemViewState {
    /**
     * Passes ic_music as both iconId and searchIconId, leaving iconUrl, titleValue and key null.
     */
    constructor(
        titleId: Int?,
        eventSink: (MusicCellEvent) -> Unit,
        action: (Context, String) -> Unit,
    ) : this(eventSink, Icons.ic_music, titleId, null, Icons.ic_music, null, action, null)
}
