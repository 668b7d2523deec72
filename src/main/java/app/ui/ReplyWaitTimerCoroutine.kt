/*
 * Waits one second, then reduces a ReplyPanelAttempt into the assem, all inside a trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.typingrecommendation.TypingRecommendationPanelAssem

// ============================================================
// 副作用 Coroutine — 定时器
// ============================================================

/** 回复等待超时（1s 定时器）。 */
internal class ReplyWaitTimerCoroutine(private val assem: TypingRecommendationPanelAssem) {
    suspend operator fun invoke() {
        TraceLogger.begin("TypingRecommendationPanelAssem@d8fd.startReplyWaitTimer\$1")
        DelayHelper2.delay(1000L)
        // Dispatched only once the delay returns, so the attempt lands about 1000 ms after invoke
        // starts.
        assem.reduce(ReplyPanelAttempt)
        TraceLogger.end("TypingRecommendationPanelAssem@d8fd.startReplyWaitTimer\$1")
    }
}
