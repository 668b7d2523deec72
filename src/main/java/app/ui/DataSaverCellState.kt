/*
 * Carries the data saver menu cell state with its own title resource and icon.
 */
package app.ui

import android.content.Context
import androidx.annotation.StringRes

/**
 * No icon or key defaults exist here, so callers must pass iconId, searchIconId and key
 * explicitly.
 */
data class DataSaverCellState(
    @StringRes val titleRes: Int,
    val iconRes: MenuIcon,
    val eventSink: (DataSaverCellEvent) -> Unit,
    override val iconId: MenuIcon?,
    override val titleId: Int?,
    val iconUrl: String? = null,
    override val searchIconId: MenuIcon?,
    override val titleValue: String? = null,
    override val action: (context: Context, url: String?) -> Unit,
    override var key: String?,
) : Menu2, MenuActionHandler
