package app.ui

import com.bytedance.android.livesdk.model.message.FeedUserRoomMonitorMessage
import com.ss.android.ugc.aweme.live.livehostimpl.LiveHostStatusChecker

/**
 * Listener for feed user room monitor messages.
 * Reports whether the message's anchor is among the checker's live anchor IDs.
 */
class FeedUserRoomMonitorHandler(
    private val liveHostStatusChecker: LiveHostStatusChecker
) : LiveFeedMonitorListener {

    /**
     * The first result flag compares anchorId as a string against the checker's live anchor set.
     * The report is posted to the main thread without waiting.
     */
    override fun filter(message: FeedUserRoomMonitorMessage): LiveFeedMonitorResult {
        val anchorId = message.anchorId
        MainThreadRunner.runOnMainThread { FeedUserRoomMonitorReporter.onMessage(message) }
        val isLiveHost = liveHostStatusChecker.liveAnchorIds.contains(anchorId.toString())
        return LiveFeedMonitorResult(isLiveHost, false, "live_inner_feed")
    }
}
