/*
 * Sends matched users to the relation user-info API as comma-separated, index-aligned lists,
 * awaits the response, runs checkValid on it when it is non-null, and returns it, all between
 * trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.model.MutualRelationListResponse

suspend fun fetchMatchedUsers(
    users: List<MatchedUserStruct>,
    baseTime: Long
): MutualRelationListResponse? {
    TraceLogger.begin("ConnectNowMatchAPI@8ee2.getMatchedUsers\$2")
    val secUids = users.map { it.user.secUid }.joinToString(",", "", "")
    // Seconds since baseTime, by integer division and clamped at zero. For example, with count 0,
    // scanTimeStamp 5500 and baseTime 2000, (5500 - 2000) / 1000 gives 3.
    val elapsedSeconds = users.map { info ->
        val realTime = SearchCountHolder.getCount() + info.scanTimeStamp
        val elapsed = (realTime - baseTime) / 1000
        ImLogger.instance.forScene(LogScene.CONNECT_NOW).recordDebug(
            "ConnectNowMatchVM",
            "[request] fetchLatestMatches - secUid ${info.user.secUid}, $elapsed"
        )
        elapsed.coerceAtLeast(0)
    }.joinToString(",")
    // Every list follows the order of users, so entry i of each string describes the same user,
    // and an empty users list sends empty strings.
    val followerCounts = users.map { it.followerCount.value }.joinToString(",")
    val followingCounts = users.map { it.followingCount.value }.joinToString(",")
    val mutualCounts = users.map { it.mutualCount.value }.joinToString(",")
    val apiCall = RelationUserInfoApi.instance.fetchUserInfo(
        3,
        "",
        secUids,
        null,
        null,
        elapsedSeconds,
        followerCounts,
        followingCounts,
        mutualCounts
    )
    val response = apiCall.await()
    if (response != null) {
        response.checkValid()
    }
    TraceLogger.end("ConnectNowMatchAPI@8ee2.getMatchedUsers\$2")
    return response
}
