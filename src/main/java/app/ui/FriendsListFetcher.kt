/*
 * Requests 30 friends for the current user's sec id, turning a null cursor into an empty string.
 * It runs checkValid on the response before wrapping it in FriendsListResult.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.model.FriendsListResponse

class FriendsListFetcher : SuspendFetcher<String?, FriendsListResult> {
    override suspend fun fetch(cursor: String?): FriendsListResult {
        // The cast throws ClassCastException if the API returns any other type.
        return (UserRelationApiImpl.fetchFriendsList(
            scene = CellSource.TT_PUBLISH_VISIBILITY_PAGE.value,
            count = 30,
            curSecUserId = AccountProxyService.userService().curSecUserId,
            cursor = cursor ?: ""
        ) as FriendsListResponse).also {
            it.checkValid()
        }.let {
            FriendsListResult(it)
        }
    }
}
