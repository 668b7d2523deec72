/*
 * Keeps per-second frame statistics in 60-slot bucket arrays and turns them into an fps estimate
 * or a slow-frame ratio over a recent window. record writes only into the slot at cursor,
 * comparing the given second with lastSecond. The two query methods scan a whole array and pick
 * slots by their stamp, not by position. Callers choose which array to pass: buckets, or the
 * lazily built bucketsLazy.
 */
package app.ui

import android.os.SystemClock

class FrameWindow(
    val fallback: Float,
    val targetFps: Int
) {
    val buckets = Array(60) { FrameBucket(0) }
    val bucketsLazy = LazyFactory2.defer { Array(60) { FrameBucket(0) } }
    var lastSecond = 0L

    @Volatile
    var cursor = 0

    /**
     * The window is capped at 60 seconds. Only slots stamped from currentTime-1-window through
     * currentTime-1 inclusive count. Each slot contributes
     * frameCount*targetFps/(frameCount+intervalSum); for example, 50 frames with 10 dropped give
     * 50 fps.
     */
    fun getFps(bucketsQ: Array<FrameBucket>, window: Int) = with(window.coerceAtMost(60)) {
        var averageFpsAll = 0f
        var totalFrames = 0
        var count = 0
        val currentTimeSeconds = (SystemClock.elapsedRealtime() / 1000) - 1
        val startTimeSeconds = currentTimeSeconds - (this)
        for (bucket in bucketsQ) {
            val slideTimeSeconds = bucket.durationMs

            if (slideTimeSeconds >= startTimeSeconds && slideTimeSeconds <= currentTimeSeconds) {
                count++
                val total = bucket.frameCount + bucket.intervalSum
                val averageFps = bucket.frameCount * targetFps.toFloat() / total
                totalFrames += total
                averageFpsAll += averageFps
            }
        }
        // 如果逻辑错误或者没监测到
        if (averageFpsAll == 0f || count == 0) {
            averageFpsAll = targetFps.toFloat()
        } else {
            averageFpsAll /= count
        }

        // The expected frame total uses the requested window, not the clamped one
        val ratio = (totalFrames / (targetFps * window).toFloat()).coerceAtMost(1f)
        // This blends toward targetFps when little data is present. For example, with window 10,
        // target 60, 300 frames and an average of 50, the ratio is 0.5 and the result is 55.
        targetFps + ratio * (averageFpsAll - targetFps)
    }

    fun getFrameRatio(bucketsQ: Array<FrameBucket>, window: Int) = with(window.coerceAtMost(60)) {
        var slowFrames = 0
        val currentTimeSeconds = (SystemClock.elapsedRealtime() / 1000) - 1
        val startTimeSeconds = currentTimeSeconds - (this)
        // The divisor uses the uncapped window. For example, 30 slow frames over a window of 5 at
        // 60 fps give 0.1.
        val duration = targetFps * window
        for (bucket in bucketsQ) {
            val slideTimeSeconds = bucket.durationMs

            if (slideTimeSeconds >= startTimeSeconds && slideTimeSeconds <= currentTimeSeconds) {
                slowFrames += bucket.slowFrames
            }
        }
        (slowFrames / duration.toFloat())
    }

    fun record(
        bucketq: Array<FrameBucket>,
        currentSecond: Long,
        frameDropCount: Int
    ) {
        // In the same second the slot accumulates. A later second resets the slot to one frame,
        // and an earlier second changes only slowFrames.
        if (lastSecond == currentSecond) {
            bucketq[cursor].frameCount++
            bucketq[cursor].intervalSum += frameDropCount
            bucketq[cursor].durationMs = currentSecond
        } else if (currentSecond > lastSecond) {
            bucketq[cursor].intervalSum = frameDropCount
            bucketq[cursor].frameCount = 1
            bucketq[cursor].slowFrames = 0
            bucketq[cursor].durationMs = currentSecond
        }
        // A tick dropping 3 or more frames adds its whole drop count to slowFrames, whichever
        // branch ran above.
        if (frameDropCount >= 3) {
            bucketq[cursor].slowFrames += frameDropCount
        }
    }

}
