/*
 * Immutable link-check state; it starts Idle, with no anchor added.
 */
package app.ui

data class AddAnchorState(
    val linkCheckStatus: LinkCheckStatus = IdleState,
    val anchorAdded: Boolean = false,
) : ViewState
