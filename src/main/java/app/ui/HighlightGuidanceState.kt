/*
 * After a 1.5 second pause, opens the highlight auto-post guide sheet for the given card, passing
 * tracking parameters for the pre-live page and the current user.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.ECGuidanceCard

class HighlightGuidanceState(
    private val widget: EcProductBeforeLiveWidget,
    private val card: ECGuidanceCard
) {
    suspend fun openHighlightAutoPostGuidance() {
        TraceLogger.begin("ECProductBeforeLiveWidget@6602.openHighlightAutoPostGuidance\$1")
        DelayHelper.delay(1500L)
        HighlightGuideSheet.showAutoPostGuide(
            widget.context,
            card,
            MapBuilder.fromPairs(
                Pair("room_id", "0"),
                Pair("author_id", EcProductBeforeLiveWidget.getCurrentUserId()),
                Pair("previous_page", "live_take_page"),
                Pair("is_first_show", 1)
            ),
            false
        )
        TraceLogger.end("ECProductBeforeLiveWidget@6602.openHighlightAutoPostGuidance\$1")
    }
}
