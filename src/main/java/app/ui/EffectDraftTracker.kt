/*
 * Tracks the last effect whose DIY prop parse yields props, and clears the cached music model
 * whenever that effect changes.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.DiyPropParser

class EffectDraftTracker : StickerHandler() {

    private var currentEffect: Effect? = null
    private val handler = BPEAHandler(Looper.getMainLooper())

    override fun clearCachedEffect() {
        currentEffect = null
        EffectMusicHelper.cachedMusicModel = null
    }

    override fun matchesRequest(action: EffectAction): Boolean {
        val manager = DiyPropParser.parse(action.effect)
        return manager != null && !manager.props.isNullOrEmpty()
    }

    override fun bindResult(change: EffectChange, action: EffectAction) {
        action.effect.also { newEffect ->
            currentEffect.also {
                // The cache is cleared when either effect is null or the ids differ. Re-applying
                // the same id keeps it, and the first bind, with no current effect, clears it.
                if (it == null || newEffect == null || it.effectId != newEffect.effectId) clearCachedEffect()
            }
            currentEffect = newEffect
        }
    }
}
