package app.ui

import com.ss.android.ugc.aweme.ecommercelive.audience.common.videoreplay.ECLiveRoomReplayApi
import com.ss.android.ugc.aweme.feed.model.Video

/**
 * Result that the replay video is ready to play.
 *
 * @param videoId The id of the original video that the replay video clipped from.
 * @param video Replay video information.
 * @param startMs The start time of the original video to play, in millisecond.
 * @param liveRoomInfo The information of the live room that the replay video clipped from.
 */
data class Success(
    val videoId: String?,
    val video: Video,
    val startMs: Long,
    val liveRoomInfo: ECLiveRoomReplayApi.LiveRoomInfo?,
) : SceneState()
