/*
 * Carries the state of an account menu cell, including whether to show an alert badge.
 */
package app.ui

import android.content.Context

/**
 * showAlertBadge has no default, and key is a var, so changing key alters equals and hashCode.
 */
data class AccountCellState(
    val eventSink: (AccountCellEventBase) -> Unit,
    override val iconId: MenuIcon? = MenuIconMetrics.accountIcon,
    override val titleId: Int?,
    val iconUrl: String? = null,
    override val searchIconId: MenuIcon? = MenuIconMetrics.accountSearchIcon,
    override val titleValue: String? = null,
    override val action: (context: Context, url: String?) -> Unit,
    override var key: String? = null,
    val showAlertBadge: Boolean,
) : Menu2, MenuActionHandler
