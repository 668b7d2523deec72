/*
 * Models the display settings cell, whose private primary constructor forces creation through the
 * three-argument constructor.
 */
package app.ui

import android.content.Context

data class DisplayCellState private constructor(
    val eventSink: (DisplayCellEvent) -> Unit,
    override val iconId: CompositionKey?,
    override val titleId: Int?,
    val iconUrl: String?,
    override val searchIconId: CompositionKey?,
    override val titleValue: String?,
    override val action: (Context, String) -> Unit,
    override var key: String?,
) : ViewState, ActionItem {
    /**
     * Fills both icons from ChipDefaults and passes null for iconUrl, titleValue and key; a null
     * titleId is passed through unchanged.
     */
    constructor(
        titleId: Int?,
        eventHandler: DisplayEventHandler,
        action: (Context, String) -> Unit,
    ) : this(eventHandler, ChipDefaults.displayIcon, titleId, null, ChipDefaults.displaySearchIcon, null, action, null)
}
