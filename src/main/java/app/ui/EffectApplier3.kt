/*
 * Applies a single effect to the panel's sticker source under whatever category the source
 * currently has selected.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper
import app.effect.panel.EffectPanelView

class EffectApplier3(
    private val panel: EffectPanelView,
    private val context: ShortVideoContext,
    helper: FullWidthHorizontalHelper,
) {

    /**
     * Assigning the helper here only compiles because FullWidthHorizontalHelper is itself a
     * LifecycleOwner.
     */
    private val lifecycleOwner: LifecycleOwner = helper
    /**
     * These gateway lookups are deferred until first access, so building an EffectApplier3 never
     * calls EffectPanelGateway.
     */
    private val effectsManager by lazy { EffectPanelGateway.getEffectLitKey() }
    private val selectedEffectLazy by lazy { EffectPanelGateway.getPropSource() }

    fun applyEffect(targetEffect: Effect) {
        // Both the category and the apply call go through the same sticker source, so the effect
        // lands in the category that is current at call time.
        val category = EffectCategoryUtils2.currentCategory(panel.getStickerSource())
        panel.getStickerSource()
            .applyEffects(CategorizedEffect(listOf(targetEffect), category))
    }
}
