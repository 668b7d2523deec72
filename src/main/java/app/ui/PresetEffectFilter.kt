/*
 * Rejects an effect whose id equals the context's preset effect id and otherwise returns
 * isBusiness; an empty or null preset id skips that comparison.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.StickerRecorder

/**
 * 仅对非预设的商业化道具返回 true
 */
class PresetEffectFilter(val sticker: StickerRecorder) : EffectFilter() {
    override fun accepts(effect: Effect, str: String?): Boolean {
        if (!TextUtils.isEmpty(sticker.shortVideoContext.presetEffectId) && sticker.shortVideoContext.presetEffectId == effect.effectId) {
            return false
        }
        return effect.isBusiness
    }


}
