/*
 * Polls the replay activity's pending fragment map on a fixed delay, asks the broadcast service
 * for one fragment, and ends by cancelling the caller's scope inside a trace section.
 */
package app.ui

import Y.CallbackConsumer

import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.clip.LiveReplayVideoClipActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * Every 8 seconds requests the replay fragment while exactly one non-zero
 * entry is pending; otherwise stops and cancels [scope].
 */
internal suspend fun LiveReplayVideoClipActivity.loopGettingReplayFragment(
    scope: CoroutineScope,
) {
    TraceLogger.beginSection(
        "LiveReplayVideoClipActivity@182e.loopGettingReplayFragment${'$'}1"
    )
    while (true) {
        // The wait comes before the first check, so the first request goes out 8 seconds after the
        // start.
        delay(8000L)
        if (replayFragments.isEmpty()) break
        if (replayFragments.size > 1) break
        // Only the map's single value is read as the fragment id.
        val replayFragmentId = (replayFragments.values.first() as Number).toLong()
        if (replayFragmentId == 0L) break
        // Each round makes a new subscription, and both handlers get the same id.
        ServiceLocator.getService(IBroadcastService::class.java)
            .getLiveReplayFragment(replayFragmentId)
            .subscribe(
                ReplayFragmentCallback(this, replayFragmentId),
                CallbackConsumer(replayFragmentId, this, 9)
            )
    }
    // Cancelling does not stop this code at once, so the trace section below still closes.
    scope.cancel()
    TraceLogger.endSection(
        "LiveReplayVideoClipActivity@182e.loopGettingReplayFragment${'$'}1"
    )
}
