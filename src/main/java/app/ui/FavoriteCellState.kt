/*
 * Represents the favorites cell state, supplying ChipDefaults favorite icons plus a title, event
 * handler and action given by the caller, for ViewState and ActionItem consumers.
 */
package app.ui

import android.content.Context

data class FavoriteCellState private constructor(
    val eventSink: (FavoriteCellEvent) -> Unit,
    override val iconId: CompositionKey?,
    override val titleId: Int?,
    val iconUrl: String?,
    override val searchIconId: CompositionKey?,
    override val titleValue: String?,
    override val action: (Context, String) -> Unit,
    override var key: String?,
) : ViewState, ActionItem {
    /**
     * The handler becomes eventSink, and key starts null.
     */
    constructor(
        titleId: Int?,
        eventHandler: FavoriteEventHandler,
        action: (Context, String) -> Unit,
    ) : this(eventHandler, ChipDefaults.favoriteIcon, titleId, null, ChipDefaults.favoriteSearchIcon, null, action, null)
}
