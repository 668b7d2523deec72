/*
 * Waits one second, moves a tracker's pending impressions into its full list, then writes a copy
 * of them to the impression repository in a background coroutine that push does not wait for. The
 * write uses its own list built before the pending list is cleared, so clearing cannot empty what
 * is sent.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ImpressionItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SessionInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.WriteImpressionRequest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 延迟 1 秒后把待上报的曝光合并到全部曝光中，并在后台写入服务端。
 */
suspend fun push(impressionTracker: ImpressionTracker) {
    TraceSection.begin("ImpressionUtil@445.push$1")

    // If the calling coroutine is cancelled during this wait, nothing is moved, written or
    // cleared.
    delay(1000L)
    impressionTracker.allImpressions.addAll(impressionTracker.pendingImpressions)

    if (impressionTracker.pendingImpressions.size > 0) {
        ArrayList<ImpressionItem>().let { targetList ->
            val pendingFeedList = impressionTracker.pendingImpressions
            for (feed in pendingFeedList) {
                // Each pending feed becomes one item with the same fixed second and third
                // arguments.
                targetList.add(ImpressionItem(feed, 1, 1001))
            }
            // 在后台协程中写入曝光
            GlobalScope.launch {
                TraceSection.begin("ImpressionUtil@445.save$1")
                ImpressionRepositoryHolder.repository.writeImpressions(WriteImpressionRequest(
                impressionTracker.sessionId, null,
                targetList,
                SessionInfo(impressionTracker.sessionSource)))
                TraceSection.end("ImpressionUtil@445.save$1")
            }
        }
    }

    // Runs whether or not anything was written, so the next push only sees impressions queued
    // after this point.
    impressionTracker.pendingImpressions.clear()

    TraceSection.end("ImpressionUtil@445.push$1")
}
