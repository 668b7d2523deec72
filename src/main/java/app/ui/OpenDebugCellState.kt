/*
 * Describes the debug-screen menu cell as a data class.
 */
package app.ui

import android.content.Context

/**
 * searchIconId defaults to whatever iconId resolves to, so overriding iconId alone changes both
 * icons.
 */
data class OpenDebugCellState(

    val eventSink: (OpenDebugCellEvent) -> Unit,
    override val iconId: CompositionKey? = ChipDefaults.debugIcon,
    override val titleId: Int?,
    val iconUrl: String? = null,
    override val searchIconId: CompositionKey? = iconId,
    override val titleValue: String? = null,
    override val action: (Context, String) -> Unit,
    override var key: String? = null

) : ViewState, MenuItem5 {


}
