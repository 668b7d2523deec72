/*
 * Runs the AI auto cut flow for the auto pick panel. It signals the start and reads a boolean
 * setting. It then either falls back or runs the multi-agent edit check and reacts to its result.
 */
package app.ui

import com.ss.android.ugc.aweme.autopick.component.sheet.AutoPickPanelComponent

// 分割自 AutoPickPanelComponent$onAiAutoCut$1#invokeSuspend
class OnAiAutoCutCoroutine(
    private val component: AutoPickPanelComponent,
) {
    suspend fun run() {
        TraceLogger.begin("AutoPickPanelComponent@d649.onAiAutoCut$1")
        component.onAiAutoCutStart()
        // The setting defaults to true. When it reads false, the panel takes its fallback path and
        // the multi-agent check is never made.
        val shouldExecute = SettingsManager2.getPrimaryProvider().getBoolean(
            31744, "auto_pick_enable_multi_agent_edit", true, false
        )
        if (!shouldExecute) {
            component.onAiAutoCutFallback()
            TraceLogger.end("AutoPickPanelComponent@d649.onAiAutoCut$1")
            return
        }
        when (component.checkMultiAgentEdit()) {
            AutoPickResultType.SUCCESS -> {
                component.onAiAutoCutSuccess()
            }
            // The external fallback and cancelled results both just clear isNavigating, and only
            // SUCCESS calls onAiAutoCutSuccess.
            AutoPickResultType.FALLBACK_TO_EXTERNAL -> {
                component.isNavigating = false
            }
            AutoPickResultType.CANCELLED -> {
                component.isNavigating = false
            }
        }
        TraceLogger.end("AutoPickPanelComponent@d649.onAiAutoCut$1")
    }
}
