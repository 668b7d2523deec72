/*
 * Reads the user id and follow status from a FollowStatus and hands both to the item menu handler
 * between a trace begin and end.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.FollowStatus

class ReflowFollowStatusJob(
    private val handler: ItemMenuHandler,
    private val status: FollowStatus,
) {
    suspend fun run() {
        MethodTrace.begin("ReflowSideProcessor@9181.init$1$1$1")
        val userId = status.userId
        val followStatus = status.followStatus
        handler.handleFollowStatus(followStatus, userId)
        MethodTrace.end("ReflowSideProcessor@9181.init$1$1$1")
    }
}
