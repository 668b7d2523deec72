/*
 * Carries the state of the privacy menu cell as both a Menu2 and a MenuActionHandler.
 */
package app.ui

import android.content.Context

/**
 * iconUrl is not an override, so it is reachable only through this class.
 */
data class PrivacyCellState(
    val eventSink: (PrivacyCellEvent) -> Unit,
    override val iconId: MenuIcon? = MenuIconMetrics.privacyIcon,
    override val titleId: Int?,
    val iconUrl: String? = null,
    override val searchIconId: MenuIcon? = MenuIconMetrics.privacySearchIcon,
    override val titleValue: String? = null,
    override val action: (context: Context, url: String?) -> Unit,
    override var key: String? = null,
) : Menu2, MenuActionHandler
