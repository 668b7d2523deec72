/*
 * Maps an ad placement to its entry or action event and sends that event through one shared
 * logger, with the extra string attached. Highlight-word placements are dropped early while their
 * setting is off; the other two placements always log.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * 按广告入口位置选择事件并通过 [AdEventLogger] 发送。
 * 划词入口仅在 [HighlightWordAdSettings.isEnabled] 打开时上报。
 */
public class PlacementAdEventLogger {
    val logger: AdEventLogger = AdEventLogger()

    fun logEntryEvent(aweme: Aweme, placement: AdPlacement, extra: String) {
        // Returns before the event is chosen, so nothing is logged or put into context.
        if (placement == AdPlacement.COMMENTS_HIGHLIGHT_WORD && !HighlightWordAdSettings.isEnabled.value) {
            return
        }
        // The when expression has no else branch, so adding a placement requires a new branch here
        // and in logActionEvent.
        val event = when (placement) {
            AdPlacement.FEED_BOTTOM_BAR -> FeedBottomBarEntryEvent
            AdPlacement.COMMENTS_TOP_BAR -> CommentsTopBarEntryEvent
            AdPlacement.COMMENTS_HIGHLIGHT_WORD -> HighlightWordEntryEvent
        }
        // The context is set right before each logAd because a single logger instance serves every
        // call.
        logger.withContext(aweme)
        logger.logAd(event) {
            it.put(extra)
        }
    }

    fun logActionEvent(aweme: Aweme, placement: AdPlacement, extra: String) {
        // This is the same gate as in logEntryEvent, applied to action events.
        if (placement == AdPlacement.COMMENTS_HIGHLIGHT_WORD && !HighlightWordAdSettings.isEnabled.value) {
            return
        }
        val event = when (placement) {
            AdPlacement.FEED_BOTTOM_BAR -> FeedBottomBarActionEvent
            AdPlacement.COMMENTS_TOP_BAR -> CommentsTopBarActionEvent
            AdPlacement.COMMENTS_HIGHLIGHT_WORD -> HighlightWordActionEvent
        }
        logger.withContext(aweme)
        logger.logAd(event) {
            it.put(extra)
        }
    }
}
