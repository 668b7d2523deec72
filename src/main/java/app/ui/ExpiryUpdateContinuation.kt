/*
 * Polls the time left until expiryTime every 100 ms in an endless loop, and updates the timer and
 * calls the callback only when that value changes.
 */
package app.ui

import com.ss.android.ugc.aweme.series.voucher.utils.SeriesCountDownTimer

// 每100ms刷新一次剩余时间，发生变化时更新计时器并回调
suspend fun ExpiryUpdateContinuation(expiryTime: Long, timer: SeriesCountDownTimer, onRemainingChanged: (RemainingTime) -> Unit) {
    TraceLogger.begin("SeriesCountDownTimer@7a99.startUpdatingExpiry\$1")
    while (true) {
        // This difference is negative once expiryTime has passed.
        val remaining = RemainingTime(expiryTime - System.currentTimeMillis())
        if (timer.remaining != remaining) {
            timer.remaining = remaining
            onRemainingChanged(remaining)
        }
        DelayHelper2.delay(100)
    }
}
