package app.ui

import com.ss.android.ugc.tiktok.lite.R

/**
 * Counts down from [countdownSeconds] to zero, updating the toggle text once per second.
 */
class AliveCountdownJob(
    val countdownSeconds: Int,
    val toggleView: AliveButtonView,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("AliveButtonView@476a.setCountdown${'$'}1")
        // The range is inclusive. For example, 3 gives 3, 2, 1, 0: four ticks and four one-second
        // delays. A negative value runs no ticks.
        val secondsRange = countdownSeconds downTo 0

        for (seconds in secondsRange) {
            when {
                // Above 90 seconds, a fixed two minutes is shown instead of the seconds.
                seconds > 90 -> {
                    val minutes = 2
                    toggleView.toggleTrackText.text =
                        toggleView.context.getString(R.string.kze, minutes)
                }
                // At zero the text keeps its last value.
                seconds >= 1 -> {
                    toggleView.toggleTrackText.text =
                        toggleView.context.getString(R.string.ihh, seconds)
                }
            }
            // The trace section is closed while the coroutine is suspended
            TraceLogger.end("AliveButtonView@476a.setCountdown${'$'}1")
            DelayHelper.delay(1_000L)
            TraceLogger.begin("AliveButtonView@476a.setCountdown${'$'}1")
        }
        TraceLogger.end("AliveButtonView@476a.setCountdown${'$'}1")
    }
}
