/*
 * Keeps the shared list of photo editing effects and checks whether their unzipped files exist on
 * disk. fetchEffects requests the "photo_editing_effects" channel. handleResponse replaces the
 * list, reports the first tag of each already unzipped effect to the callback and starts downloads
 * for the rest. isAllDownloaded and findUnzipPath read the same list.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse

object PhotoEffectRepository {
    /**
     * Starts empty, so isAllDownloaded returns false and findUnzipPath returns null until a
     * response fills it.
     */
    var effects: List<Effect> = ArrayList(0)

    fun fetchEffects(callback: ResultCallback20?) {
        EventFactory4.obtain(ServiceLocator30, null)
            .fetchEffectList("photo_editing_effects", false, EffectChannelListener(callback, 1))
    }

    fun handleResponse(response: EffectChannelResponse, callback: ResultCallback20?): Boolean {
        effects = response.getAllCategoryEffects()
        // An empty response leaves the list empty and sends nothing to the callback.
        if (effects.isEmpty()) {
            return false
        }
        for (effect in effects) {
            if (FileUtils4.exists(effect.unzipPath)) {
                // Unzipped effects without a tag are skipped by continue, with no callback.
                callback?.onSuccess(effect.tags?.getOrNull(0) ?: continue)
            } else {
                EventFactory4.obtain(ServiceLocator30, null)
                    .downloadEffect(effect, FontDownloadListener2(callback, effect, 1))
            }
        }
        return true
    }

    fun isAllDownloaded(): Boolean {
        if (effects.isEmpty()) {
            return false
        }
        for (effect in effects) {
            if (!FileUtils4.exists(effect.unzipPath)) {
                return false
            }
        }
        return true
    }

    fun findUnzipPath(id: String): String? {
        // "adjust_item_enhance" maps to "color_enhance"; any other id maps to "basic". The result
        // is null if no effect has that first tag or its file is missing.
        val tag = if (id == "adjust_item_enhance") "color_enhance" else "basic"
        val matchedEffect = effects.find { it.tags?.getOrNull(0) == tag }

        return matchedEffect?.unzipPath
            ?.takeIf { FileUtils4.exists(it) }
    }
}
