/*
 * Describes the account deletion cell, combining an event handler, fixed ChipDefaults icons, a
 * title resource and a click action.
 */
package app.ui

import android.content.Context

/**
 * Data class equality also compares eventSink and action, so for lambdas two states match only
 * when they hold the same instances.
 */
data class AccountDeletionCellState private constructor(
    val eventSink: (AccountDeletionCellEvent) -> Unit,
    override val iconId: CompositionKey?,
    override val titleId: Int?,
    val iconUrl: String?,
    override val searchIconId: CompositionKey?,
    override val titleValue: String?,
    override val action: (Context, String) -> Unit,
    override var key: String?,
) : ViewState, ActionItem {
    constructor(
        titleId: Int?,
        eventHandler: AccountDeletionEventHandler,
        action: (Context, String) -> Unit,
    ) : this(
        eventHandler,
        ChipDefaults.accountDeletionIcon,
        titleId,
        null,
        ChipDefaults.accountDeletionSearchIcon,
        null,
        action,
        null,
    )
}
