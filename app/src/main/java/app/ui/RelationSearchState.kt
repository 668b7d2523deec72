/*
 * Holds relation search state: request progress, a removed follower uid and local results.
 */
package app.ui

data class RelationSearchState(
    val requestState: LoadState3<Boolean> = AsyncUninitialized,
    val removedFollowerUid: String? = null,
    val localSearchResultData: LocalSearchResultData? = null
) : ViewState
