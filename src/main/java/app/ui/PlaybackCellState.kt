/*
 * Carries the state of the playback menu cell, along with its includesHdr flag.
 */
package app.ui

import android.content.Context

/**
 * Events go to eventSink as PlaybackEventSink values, and action receives a Context and an
 * optional URL.
 */
data class PlaybackCellState(
    val eventSink: (PlaybackEventSink) -> Unit,
    val includesHdr: Boolean,
    override val iconId: MenuIcon? = MenuIconMetrics.playbackIcon,
    override val titleId: Int?,
    val iconUrl: String? = null,
    override val searchIconId: MenuIcon? = MenuIconMetrics.playbackSearchIcon,
    override val titleValue: String? = null,
    override val action: (context: Context, url: String?) -> Unit,
    override var key: String? = null,
) : Menu2, MenuActionHandler
