/*
 * Receives the composer-path download result for one resource id. It writes the effect into the
 * EffectCacheHelper caches chosen by EffectConfig2.resourceType, then forwards it to the caller's
 * callback. The callback always gets the requested resourceId rather than the downloaded effect's
 * id, so the caller can match each response to its request.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectFetchListener4(
    private val resourceId: String,
    private val callback: SmartCallback?
) : IFetchEffectListener {
    override fun onStart(effect: Effect?) {
        Logger.info(
            EffectLogTag.EFFECT,
            "Composer: download start, effectId: ${effect?.effectId}"
        )
    }

    /**
     * A null success is reported with an exception, so the caller never gets a null effect without
     * a cause.
     */
    override fun onSuccess(effect: Effect?) {
        if (effect == null) {
            callback?.invoke(resourceId, null, NullPointerException("effect null"))
            return
        }
        Logger.info(
            EffectLogTag.EFFECT,
            "Composer: download success, effectId: ${effect.effectId}, unzipPath: ${effect.unzipPath}"
        )
        // Type 1 caches in memory, type 2 in Keva and type 3 in both. Type 0 caches in neither.
        if (EffectConfig2.resourceType == 1 || EffectConfig2.resourceType == 3) {
            EffectCacheHelper.memoryCache[resourceId] = effect
        }
        if (EffectConfig2.resourceType == 2 || EffectConfig2.resourceType == 3) {
            Logger.info(
                EffectLogTag.EFFECT,
                "Composer: save effect to keva, resourceId: $resourceId, effectId: ${effect.effectId}"
            )
            try {
                val effectJson = EffectCacheHelper.gsonUtil.toJson(effect)
                EffectCacheHelper.kevaLazy.value.storeString(resourceId, effectJson)
            } catch (e: Exception) {
                Logger.error(
                    EffectLogTag.EFFECT,
                    "Composer: save effect to keva failed, resourceId: $resourceId, effectId: ${effect.effectId}",
                    e
                )
            }
        }
        callback?.invoke(resourceId, effect, null)
    }

    override fun onFail(effect: Effect?, e: ExceptionResult) {
        Logger.error(
            EffectLogTag.EFFECT,
            "Composer: download failed, effectId: ${effect?.effectId}",
            e.exception
        )
        callback?.invoke(resourceId, null, e.exception)
    }
}
