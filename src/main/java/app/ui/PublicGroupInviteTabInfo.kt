/*
 * Holds one public group invite tab's key, display name and query parameters.
 */
package app.ui

data class PublicGroupInviteTabInfo(
    val tabKey: TabKey,
    val tabName: String,
    val requestWrapper: InviteQueryParams
)
