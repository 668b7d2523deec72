/*
 * Collects the bottom-button click flow into a StickerStateCollector built from the fragment and
 * 30, after opening a trace section.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.EffectTemplateCategoryFragment
import Y.StickerStateCollector

/**
 * Called from inside a repeatOnLifecycle block, so it suspends until that block is cancelled.
 */
internal suspend fun effectObserveBottomBtnThirdInnerJob(fragment: EffectTemplateCategoryFragment) {
    TraceSection.begin("EffectTemplateCategoryFragment@9d8c.observeBottomBtn$3$1")
    // Collecting this flow never completes normally.
    fragment.getBottomBtnViewModel().bottomBtnClicks.collect(StickerStateCollector(fragment, 30))
}
