/*
 * Holds one live invite tab's key, display name, query parameters and optional first selector
 * index.
 */
package app.ui

data class LiveInviteTabInfo(
    val tabKey: TabKey,
    val tabName: String,
    val requestWrapper: InviteQueryParams,
    val firstSelectorIndexString: String?
)
