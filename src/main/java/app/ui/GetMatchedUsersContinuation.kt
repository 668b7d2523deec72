/*
 * Sends a batch of matched users to the user-info service as parallel comma-joined lists, one
 * entry per user in the same order, and returns the response after checkValid when it is non-null.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.ffp.nearby.network.ConnectNowNetworkAPI
import com.ss.android.ugc.aweme.relation.model.MutualRelationListResponse

suspend fun ConnectNowNetworkAPI.getMatchedUsers(
    userList: List<MatchedUserStruct>,
    baseTime: Long = SearchCountHolder.getCount()
): MutualRelationListResponse? {
    val secUidList = userList.map { it.user.secUid }.joinToString(",", "", "")
    val scanTimestampList = userList.map {
        // With the default baseTime the count terms cancel, e.g. scanTimeStamp 5000 gives 5; a
        // negative result is clamped to 0 below.
        val scanInterval = (SearchCountHolder.getCount() + it.scanTimeStamp - baseTime) / 1000
        ImLogger.instance.withScene(LogScene.CONNECT_NOW).d("ConnectNowMatchVM", "[request] fetchLatestMatches - secUid ${it.user.secUid}, $scanInterval")
        scanInterval.coerceAtLeast(0L)
    }.joinToString(",")
    val detectByList = userList.map { it.detectBy.value }.joinToString(",")
    val selfFollowTierList = userList.map { it.selfFollowTier.value }.joinToString(",")
    val otherFollowTierList = userList.map { it.otherFollowTier.value }.joinToString(",")

    return LifecycleKAwaitResult(RelationUserInfoService.fetchUserInfo(
        3, "", secUidList, null,
        null, scanTimestampList, detectByList, selfFollowTierList, otherFollowTierList
    ))?.also {
        it.checkValid()
    }
}
