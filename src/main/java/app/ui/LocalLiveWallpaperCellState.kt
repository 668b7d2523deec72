/*
 * Describes one live-wallpaper menu cell whose icon defaults come from ChipDefaults.
 */
package app.ui

import android.content.Context

/**
 * Callers must supply titleId and action; key, the only var, still counts in equals and hashCode.
 */
data class LocalLiveWallpaperCellState(

    val eventSink: (CellClickCallback01) -> Unit,
    override val iconId: CompositionKey? = ChipDefaults.liveWallpaperIcon,
    override val titleId: Int?,
    val iconUrl: String? = null,
    override val searchIconId: CompositionKey? = ChipDefaults.liveWallpaperSearchIcon,
    override val titleValue: String? = null,
    override val action: (Context, String) -> Unit,
    override var key: String? = null

) : ViewState, MenuItem5 {


}
