/*
 * Waits the configured start delay, clears the noiseDetectJob reference, then runs the first noise
 * detection.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.video.noise.NoiseSuppressionViewModel
import kotlinx.coroutines.delay

/**
 * 延迟 startDelayDuration 秒后，开始首次检测
 */
internal suspend fun NoiseSuppressionViewModel.handleStartNoiseDetectTask() {
    // Seconds to milliseconds, e.g. 120 becomes 120000.
    val delayMills = noiseRoomTimeData.startDelayDuration * 1000L
    delay(delayMills)

    noiseDetectJob = null
    startNoiseDetect(tag = "broadcast 2 min")
}
