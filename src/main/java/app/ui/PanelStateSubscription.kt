/*
 * Collects the assem's recommendation state flow into a sticker collector, inside a trace section
 * that closes only after collect returns.
 */
package app.ui

import Y.StickerFlowCollector
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.typingrecommendation.TypingRecommendationPanelAssem

class PanelStateSubscription(val assem: TypingRecommendationPanelAssem) {

    suspend fun subscribeToPanelState() {
        TraceLogger.begin("TypingRecommendationPanelAssem@d8fd.subscribeToPanelState\$1")
        // Each call builds a fresh ValueBox and BooleanHolder, so collector state is not shared
        // between subscriptions.
        assem.recommendationStateFlow.collect(
            StickerFlowCollector(ValueBox<Any?>(), BooleanHolder(), assem, 1)
        )
        TraceLogger.end("TypingRecommendationPanelAssem@d8fd.subscribeToPanelState\$1")

    }
}
