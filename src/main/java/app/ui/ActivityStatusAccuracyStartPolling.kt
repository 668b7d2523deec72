/*
 * Polls the accuracy implementation with no exit: once after an initial delay, then once per
 * polling interval.
 */
package app.ui

import com.ss.android.ugc.aweme.im.activestatus.impl.analytics.performance.ActivityStatusAccuracyImpl
import kotlinx.coroutines.delay

suspend fun ActivityStatusAccuracyStartPolling(impl: ActivityStatusAccuracyImpl) {
    TraceSection.begin("ActivityStatusAccuracyImpl@2ace.startPolling\$1")
    // Seconds are floored at 1, so an initial delay of 0 waits 1000 ms.
    delay(maxOf(impl.config().initialDelay, 1L) * 1000L)
    ActivityStatusAccuracyImpl.pollOnce(impl)
    while (true) {
        // Re-read each round and floored at 10 seconds, so a configured 3 waits 10000 ms.
        delay(maxOf(impl.config().pollingInterval, 10L) * 1000L)
        ActivityStatusAccuracyImpl.pollOnce(impl)
    }
}
