/*
 * Holds the about cell's display state: fixed icons from ChipDefaults, a title resource and the
 * action run with a Context and a string.
 */
package app.ui

import android.content.Context

data class AboutCellState private constructor(
    val eventSink: (AboutEventSink) -> Unit,
    override val iconId: CompositionKey?,
    override val titleId: Int?,
    val iconUrl: String?,
    override val searchIconId: CompositionKey?,
    override val titleValue: String?,
    override val action: (Context, String) -> Unit,
    override var key: String?,
) : ViewState, ActionItem {
    /**
     * Leaves iconUrl, titleValue and key null; key stays mutable so it can be assigned after
     * construction.
     */
    constructor(
        titleId: Int?,
        eventRef: AboutEventRef,
        action: (Context, String) -> Unit,
    ) : this(eventRef, ChipDefaults.aboutIcon, titleId, null, ChipDefaults.aboutSearchIcon, null, action, null)
}
