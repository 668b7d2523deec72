/*
 * Collects the bottom-button view model's state flow into a StickerStateCollector built from the
 * fragment and 29, after opening a trace section.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.EffectTemplateCategoryFragment
import Y.StickerStateCollector

/**
 * Called from inside a repeatOnLifecycle block, so it suspends until that block is cancelled.
 */
internal suspend fun effectObserveBottomBtnInnerJob(fragment: EffectTemplateCategoryFragment) {
    TraceSection.begin("EffectTemplateCategoryFragment@9d8c.observeBottomBtn$1$1")
    // Collecting this flow never completes normally.
    fragment.getBottomBtnViewModel().bottomBtnState.collect(StickerStateCollector(fragment, 29))
}
