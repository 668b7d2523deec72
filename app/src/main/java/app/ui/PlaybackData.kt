/*
 * Pairs playback waveform points with elapsed seconds and a float progress value.
 */
package app.ui

data class PlaybackData(
    val wavePoints: List<Float>,
    val playbackTimeSeconds: Int,
    val playbackProgress: Float
)
