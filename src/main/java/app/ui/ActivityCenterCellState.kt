/*
 * Carries the state of the activity center menu cell, with icons defaulting to MenuIconMetrics
 * values.
 */
package app.ui

import android.content.Context

/**
 * Only eventSink, titleId and action must be supplied, and key stays mutable after construction.
 */
data class ActivityCenterCellState(
    val eventSink: (ActivityCenterEvent) -> Unit,
    override val iconId: MenuIcon? = MenuIconMetrics.acivityCenterIcon,
    override val titleId: Int?,
    val iconUrl: String? = null,
    override val searchIconId: MenuIcon? = MenuIconMetrics.acivityCenterSearchIcon,
    override val titleValue: String? = null,
    override val action: (context: Context, url: String?) -> Unit,
    override var key: String? = null,
) : Menu2, MenuActionHandler
