/*
 * Collects the bottom-button view model's event flow into a SwitchingCollector built from the
 * fragment and 13, after opening a trace section.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.EffectTemplateCategoryFragment
import Y.SwitchingCollector

/**
 * Called from inside a repeatOnLifecycle block, so it suspends until that block is cancelled.
 */
internal suspend fun effectObserveBottomBtnFlowJob(fragment: EffectTemplateCategoryFragment) {
    TraceSection.begin("EffectTemplateCategoryFragment@9d8c.observeBottomBtn$2$1")
    // Collecting this flow never completes normally.
    fragment.getBottomBtnViewModel().bottomBtnEvents.collect(SwitchingCollector(fragment, 13))
}
