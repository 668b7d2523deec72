/*
 * Pairs a downloadable effect with its font extra data; two items are equal when their effects
 * share a resourceId, while hashCode is taken from the effectId.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.text.bean.EffectTextFontExtra
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectTextFontItem constructor(effect: Effect, val extra: EffectTextFontExtra) :
    EffectDownloadInfo(effect) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other is EffectTextFontItem) {
            other.effect.resourceId == this.effect.resourceId
        } else false
    }

    override fun hashCode(): Int {
        return effect.effectId.hashCode()
    }
}
