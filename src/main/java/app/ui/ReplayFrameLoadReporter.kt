/*
 * Callback run when a replay frame list request finishes. It passes the frames on, then, if a
 * start time was cached under loadStartTime, reports the load duration with room, anchor and
 * status code.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.userservice.UserService
import kotlin.jvm.functions.Function2
import alrelin.api.anchor.AnchorLiveReplayFrameResponse
import alrelin.api.anchor.FrameInfo

/**
 * 图片列表加载完成回调
 */
internal class ReplayFrameLoadReporter(
    private val onFramesLoaded: (List<FrameInfo>) -> Unit,
    private val loadStartTime: Long,
    private val timeline: ReplayTimeline,
) : Function2<AnchorLiveReplayFrameResponse.ResponseData?, Int, Unit> {
    override fun invoke(responseData: AnchorLiveReplayFrameResponse.ResponseData?, statusCode: Int) {
        val frames = responseData?.frameList ?: emptyList()
        // A null response still delivers an empty list, before any timing work.
        onFramesLoaded(frames)

        val endTime = System.currentTimeMillis()
        val timestamp = TimestampCache.timestamps[loadStartTime]

        if (timestamp != null) {
            // E.g. a cached value of 1000 and a current time of 1350 give a duration of 350.
            val duration = endTime - timestamp
            // Removing the entry means a second invocation for the same key sends no event.
            TimestampCache.timestamps.remove(loadStartTime)

            val startT: String = timeline.roomId

            LiveEventFactory.createEvent("livesdk_replay_track_image_load").apply {
                putValue(startT, "room_id")
                putValue((UserService.getInstance().user().currentUser as? User)?.id, "anchor_id")
                putValue(duration, "duration")
                if (statusCode != null) {
                    putValue(statusCode, "errorCode")
                }
            }.send()
        }
    }
}
