/*
 * Combines the panel visibility, the typing recommendation input flow and the mention panel state
 * into one flow, and collects it with a collector bound to the assem, all inside a trace span.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.typingrecommendation.TypingRecommendationPanelAssem

// ============================================================
// 副作用 Coroutine — 数据订阅
// ============================================================

/** 合并面板状态、输入流与提及面板状态三路流并收集。 */
internal class ObserveVisibilityInputsCoroutine(private val assem: TypingRecommendationPanelAssem) {
    suspend operator fun invoke() {
        TraceLogger.begin("TypingRecommendationPanelAssem@d8fd.observeVisibilityInputs\$1")
        FlowUtils.combine(
            assem.panelStateVM.value.panelVisibility,
            assem.getTypingRecommendationVM3().getInputFlow(),
            assem.mentionPanelStateVM.value.mentionState,
            VisibilityInputsContinuation()
        ).collect(ActionBarFlowCollector(assem, 58))
        // Reached only after collect returns, so the trace span stays open for as long as
        // collection runs.
        TraceLogger.end("TypingRecommendationPanelAssem@d8fd.observeVisibilityInputs\$1")
    }
}
