/*
 * Serializable holder of live-room entry context passed between screens; every field is mutable
 * and nullable except isFromLive, which defaults to false.
 */
package app.ui

import java.io.Serializable

data class LiveFollowReportParams(
    var liveEnterModule: String? = null,
    var liveFeedEnterFrom: String? = null,
    var isFromLive: Boolean = false,
    var fromRoomId: String? = null,
    var fromAnchorId: String? = null,
    var roomRequestId: String? = null,
    var pageUserId: String? = null,
    var fromLiveModule: String? = null,
    var enterFromMerge: String? = null,
    var enterMethod: String? = null,
    var actionType: String? = null
) : Serializable
