/*
 * Observes effect changes for an entrance view and picks which effect's image and icon to show. It
 * remembers the last effect shown in effectRef, so a repeated emission of the same effect does not
 * rebind the views.
 */
package app.ui

import androidx.lifecycle.Observer
import app.effect.panel.EffectPanelState
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectChangeObserver<T>(
    private val host: EffectPanelState,
    private val effectRef: ValueBox<Effect>,
    private val imageView: DraweeImageView,
    private val iconView: TuxIconView,
) : Observer<T> {

    override fun onChanged(t: T) {
        val effect = t as Effect?
        CollectState.effectDownloaded = host.panel!!.isEffectDownloaded(effect)
        // A null or blocked effect falls back to the host's selected effect. If neither exists,
        // nothing is rebound and effectRef keeps its value.
        val effectToShow = effect?.takeIf { !BlockedEffectChecker.isBlocked(it) } ?: host.selectedEffect
        if (effectToShow == null) {
            return
        }
        val element = effectRef.element
        // For the same effect again, the views are rebound only while its effect_id is pending in
        // the dynamic sticker icon cache, which is then marked and cleared.
        if (element != null && effectToShow == element && effect != null) {
            val pendingIds = DynamicStickerIconCache.pendingIds
            if (effectToShow.effect_id in pendingIds) {
                val id = effectToShow.id
                DynamicStickerIconCache.stickerIconRepo.storeBoolean(id, true)
                pendingIds.remove(id)
                host.bindImage(imageView, effectToShow)
                host.bindIcon(iconView, effectToShow)
            }
        } else {
            host.bindImage(imageView, effectToShow)
            host.bindIcon(iconView, effectToShow)
            // When the shown effect came from the fallback, the ref is cleared rather than set, so
            // the next emission rebinds.
            if (effect == null) {
                effectRef.element = null
                return
            }
        }
        effectRef.element = effectToShow
    }
}
