/*
 * Holds the state of a video cut: segments, length, edit mode, speed change and stick-point music
 * data, with a toString that also prints isMusicStickPointMode.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment
import com.ss.android.ugc.aweme.shortvideo.stickpoint.StickPointData

data class CutStatusModel(
    val videoSegments: List<VideoSegment>,
    val videoLength: Long,
    val isMultiEditMode: Boolean,
    val hadChangeSpeed: Boolean,
    val stickPointMusic: AVMusic?,
    val stickPointData: StickPointData?
) {
    /**
     * Always false; as a body property it is left out of equals, hashCode, copy and componentN.
     */
    val isMusicStickPointMode: Boolean = false
    override fun toString(): String {
        return "CutStatusModel(videoSegments=$videoSegments, videoLength=$videoLength, isMusicStickPointMode=$isMusicStickPointMode, isMultiEditMode=$isMultiEditMode, hadChangeSpeed=$hadChangeSpeed, stickPointMusic=$stickPointMusic, stickPointData=$stickPointData)"
    }
}
