/*
 * Returns a tip renderer that carries the show callback for sticker-text effects. Every other
 * effect, null included, gets an empty renderer holding the dismiss callback; resolve passes no
 * callbacks.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS594S0100000_32

class EffectStickerGuideResolver() : StickerGuideResolver2 {

    override fun resolve(effect: Effect?): EffectRenderer {
        return resolveWith(effect, null, null)
    }

    override fun resolveWith(
        effect: Effect?,
        showPrompt: ShowGuidePrompt2?,
        dismissPrompt: GuideAction?
    ): EffectRenderer {
        return if (EffectUtils7.isStickerTextEffect(effect)) {
            EffectTipPresenter2(effect, AwS594S0100000_32(showPrompt, 214))
        } else {
            EmptyEffectRenderer(dismissPrompt)
        }
    }
}
