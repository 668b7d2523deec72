/*
 * Waits for the configured delay, switches the component's UI state to the draft page, then logs a
 * draft-page-show event, all between trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationComponent
import kotlinx.coroutines.delay

suspend fun suspend_onCreate_2_3_1_6(model: ComponentState, state: AIGCGenerationComponent) {
    TraceLogger.begin("AIGCGenerationComponent@e333.onCreate\$2\$3\$1\$6")
    // The model must be a ShowComponentConfig, or the cast throws ClassCastException.
    delay((model as ShowComponentConfig).delayMillis)
    state.updateUiState { state.draftPageUiState(it) }
    AigcEventReporter.logEvent("ai_i2i_draft_page_show", state.shortVideoContext?.creativeModel?.aigcOfflineModel, "video_shoot_page", mutableMapOf())
    TraceLogger.end("AIGCGenerationComponent@e333.onCreate\$2\$3\$1\$6")
}
