/*
 * Request payload for cancelling a battle invite for one user id.
 */
package app.ui

data class BattleCancelRequest(
    val matchType: MatchType,
    val uid: Long,
    val callback: InviteCallbacks,
    val coHostParams: CoHostParams
)
