/*
 * Immutable preview range selection whose text, duration and half-length values are derived from
 * the constructor fields when each instance is built; the copy helpers return new states with
 * these values recomputed.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CMPreviewInfo

internal data class PreviewRangeSelectorState(
    val previewParams: PreviewRangeSelectorParams? = null,
    val videoState: RangeMode = DefaultVideoState,
    val startTimeSeconds: Float = 0.0f,
    val endTimeSeconds: Float = 10.0f,
    val videoDurationSeconds: Float = 0.0f,
    val cmPreviewInfo: CMPreviewInfo? = null,
    val currentVideoProgressSeconds: Float = 0.0f,
    val isLayoutRTL: Boolean = false,
    val onDragVideoProgressSeconds: Float = 0.0f
) {

    val previewParamsStartPair = Pair(previewParams, startTimeSeconds)
    val startTimeText = startTimeSeconds.formatTime()
    val endTimeText = endTimeSeconds.formatTime()
    val durationMillis = secondsToMillis(endTimeSeconds - startTimeSeconds)
    val durationLabels = splitTime(
        format = false,
        endTimeSeconds - startTimeSeconds
    )

    val isVideoStateEmpty = videoState == EmptyVideoState

    val halfDurationSeconds = videoDurationSeconds / 2

    fun dragAction(): DragAction {
        // The too-short case wins: 2.0 to 11.4 s rounds to 9, under 10, giving None even if the
        // range also exceeds half the video. Seek carries the unrounded half, for example 30.5 for
        // a 61 s video.
        val durationTooShort = (endTimeSeconds - startTimeSeconds).roundToInt() < 10
        val durationTooLong = millisToSecondsLong(
            durationMillis
        ).roundToInt() > halfDurationSeconds.roundToInt()
        return when {
            durationTooShort -> DragAction.None()
            durationTooLong -> DragAction.Seek(halfDurationSeconds)
            else -> DragAction.Idle
        }
    }

    /**
     * Only videoState goes back to its default; the times and progress are kept.
     */
    fun reset(): PreviewRangeSelectorState = copy(
        videoState = DefaultVideoState
    )

    fun withCurrentProgress(progress: Float): PreviewRangeSelectorState {
        return copy(
            currentVideoProgressSeconds = progress
        )
    }
}
