/*
 * Deletes the item behind an effect view holder through the effect client. The item is checked
 * twice, independently: once as an Effect and once as a ProviderEffect. A null holder or item
 * leads to no deletion.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect

/**
 * Deletes the sticker held by [holder] and reports whether the deletion succeeded.
 */
suspend fun deleteSticker(
    holder: BaseEffectViewHolder2<*>?,
) {
    val effect = holder?.effectItem as? Effect
    if (effect != null) {
        // Preset is checked before remote, so an effect that is both is deleted by its resource
        // id. A remote effect with an empty URL list passes null as its second argument.
        val removeResult = when {
            EffectMapper.isPreset(effect) -> EffectClient.inst
                ?.removeEffectByDelete(effect.resourceId, null)
            EffectMapper.isRemote(effect) -> EffectClient.inst
                ?.removeEffectByDelete(null, effect.fileUrl.urlList.firstOrNull())
            else -> null
        }
        // If there is no client instance, or the effect is neither preset nor remote, the result
        // is null and nothing is logged.
        removeResult?.let {
            when (it) {
                DeleteStickerSuccess -> Log.d(
                    "StickerPanel:DataRepo",
                    "deleteSticker::success, sticker info: $effect"
                )
                is DeleteStickerFailure -> Log.d(
                    "StickerPanel:DataRepo",
                    "deleteSticker::fail, sticker info: $effect"
                )
            }
        }
    }
    val providerEffect = holder?.effectItem as? ProviderEffect
    // Returns unless the item is a ProviderEffect that EffectMapper also accepts as a provider.
    if (providerEffect == null || !EffectMapper.isProvider(providerEffect)) {
        return
    }
    // Provider effects are deleted by their id alone.
    val providerResult = EffectClient.inst?.removeEffectByDelete(providerEffect.id, null)
    providerResult?.let {
        when (it) {
            DeleteStickerSuccess -> "deleteSticker::success, sticker info: $providerEffect"
            is DeleteStickerFailure -> "deleteSticker::fail, sticker info: $providerEffect"
        }
    }
}
