/*
 * View state for a background audio menu cell, holding display fields, an event sink and a click
 * action that takes a Context and a String.
 */
package app.ui

import android.content.Context

import kotlin.Unit

data class BackgroundAudioCellState(
    val eventSink: (BackgroundAudioCellEvent) -> Unit,
    override val iconId: IconRes?,
    override val titleId: Int?,
    val iconUrl: String?,
    override val searchIconId: IconRes?,
    override val titleValue: String?,
    override val action: (Context, String) -> Unit,
    override var key: String?,
) : ViewState, MenuItemViewState {
    /**
     * Uses the filled headphone icon as iconId and the plain headphone icon as searchIconId,
     * leaving iconUrl, titleValue and key null.
     */
    constructor(
        titleId: Int?,
        eventSink: (BackgroundAudioCellEvent) -> Unit,
        action: (Context, String) -> Unit,
    ) : this(eventSink, Icons.ic_headphone_fill, titleId, null, Icons.ic_headphone, null, action, null)
}
