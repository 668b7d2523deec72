/*
 * Collects the typing recommendation view model's recommendations flow into an action bar
 * collector for the assem, inside a trace section.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.typingrecommendation.TypingRecommendationPanelAssem
import com.ss.android.ugc.aweme.viewmodel.TypingRecommendationVM

class RecommendationObserver(val assem: TypingRecommendationPanelAssem) {

    suspend fun observeRecommendations() {
        TraceLogger.begin("TypingRecommendationPanelAssem@d8fd.observeRecommendations\$1")
        (assem.getTypingRecommendationVM3() as TypingRecommendationVM).recommendations.flow.collect(
            ActionBarFlowCollector(assem, 2)
        )
        // Reached only if the cast and collect finish without throwing, because no finally block
        // closes the section.
        TraceLogger.end("TypingRecommendationPanelAssem@d8fd.observeRecommendations\$1")

    }
}
