/*
 * Hides the recommendation panel once a configured delay has passed, then clears the assem's job
 * reference.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.TypingStickerRecommendAssem

internal class RestartAutoDismissCoroutine(
    private val assem: TypingStickerRecommendAssem
) {
    suspend fun restartAutoDismiss() {
        TraceLogger.begin("TypingStickerRecommendAssem@fc2.restartAutoDismiss\$1")
        // Uses defaultConfig when getConfig returns null, so the delay always has a value.
        val config = TypingRecConfigHolder.getConfig()
            ?: TypingRecConfigHolder.defaultConfig
        val delayMs = config.autoDisappearTimeMs.toLong()
        DelayHelper2.delay(delayMs)
        assem.setRecommendPanelVisible(false)
        // Cleared after the panel is hidden.
        assem.job = null
        TraceLogger.end("TypingStickerRecommendAssem@fc2.restartAutoDismiss\$1")
    }
}
