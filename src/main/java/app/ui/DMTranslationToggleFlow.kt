/*
 * Keeps a toggle switch in step with the dm flow from the caption Keva service. The flow is
 * wrapped by _0Fm4 and _03zy, and each emitted value is passed to the toggle's onStateChanged.
 */
package app.ui

import X._03zy
import X._0Fm4
import com.ss.android.ugc.aweme.captionsheet.DMTranslationPanelFragment

/**
 * DMTranslationPanelFragment - initDMTranslationToggle 内的 Flow collect
 */
class DMTranslationToggleFlow(
    private val toggle: SwitchCell2,
    private val fragment: DMTranslationPanelFragment,
) {
    /**
     * Suspends in collect until the flow completes, so the closing trace call waits for that;
     * begin and end use the same tag.
     */
    suspend fun start() {
        TraceLogger.begin("DMTranslationPanelFragment@7504.initDMTranslationToggle\$2\$2")

        // 从 CaptionKevaService 获取 dmFlow
        val dmFlow = _03zy(_0Fm4(CaptionKevaServiceHolder.instance().dmFlow))

        // 收集 flow 并更新 toggle 状态
        dmFlow.collect { dmState ->
            toggle.onStateChanged(dmState)
        }

        TraceLogger.end("DMTranslationPanelFragment@7504.initDMTranslationToggle\$2\$2")
    }
}
