/*
 * Bundles two waveform point lists with elapsed recording seconds as one value.
 */
package app.ui

data class LiveRecordingData(
    val wavePoints: List<Float>,
    val realTimeWavePoints: List<Float>,
    val liveRecordingTimeSeconds: Int,
)
