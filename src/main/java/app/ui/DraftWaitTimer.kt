/*
 * Waits two seconds inside a suspend call and then reduces the typing recommendation panel assem's
 * state with DefaultStickerSource, all inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.typingrecommendation.TypingRecommendationPanelAssem

class DraftWaitTimer(val assem: TypingRecommendationPanelAssem) {

    suspend fun startDraftWaitTimer() {
        TraceLogger.begin("TypingRecommendationPanelAssem@d8fd.startDraftWaitTimer\$1")
        // The reduce below runs only after this 2000 ms wait returns.
        DelayHelper2.delay(2000L)
        assem.reduce(DefaultStickerSource.INSTANCE)
        TraceLogger.end("TypingRecommendationPanelAssem@d8fd.startDraftWaitTimer\$1")

    }
}
