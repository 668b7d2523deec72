/*
 * Turns an effect id into a usable Effect and reports it through the callback, trying cheaper
 * sources before the network. EffectConfig2.resourceType picks the path: 0 uses this object's own
 * caches, and any other value uses the shared EffectCacheHelper caches. Within type 0,
 * cacheStrategy 1 tries memory, then the legacy Keva store, then a download; any other strategy
 * tries only lastEffect before downloading. Composer downloads go through EffectFetchListener4,
 * which fills the shared caches on success so later calls can hit them.
 */
package app.ui

import com.bytedance.keva.Keva
import com.google.gson.Gson
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * EffectRepository 类
 * 负责处理与特效下载和资源加载相关的逻辑
 */
object EffectRepository {
    /**
     * Served only when its effectId equals the requested id and the effect manager still finds it
     * usable.
     */
    @Volatile
    var lastEffect: Effect? = null
    /**
     * Overwritten with the requested id at the start of every loadEffect call, and that value is
     * what loadEffect returns.
     */
    var currentResourceId: String = "674187156"
    @Volatile
    var memoryCache: MutableMap<String, Effect> = mutableMapOf()
    /**
     * Opened on first access, which happens only on a memory miss with a non-empty id in the
     * cacheStrategy 1 branch.
     */
    val kevaLazy: kotlin.Lazy<Keva> = lazy { EffectKevaRepos.legacyRepo() }
    val gson: Gson = Gson()

    /**
     * 执行特效下载逻辑，支持内存缓存与 Keva 缓存。
     * @param resourceId 特效ID。
     * @param callback 下载完成后的回调。
     */
    fun loadEffect(resourceId: String, callback: SmartCallback?): String {
        currentResourceId = resourceId
        // A new manager is created on each call, and every usability check and download below goes
        // through it.
        val effectManager = EffectManagerFactory.create(ServiceLocator.effectContext(), null)
        if (EffectConfig2.resourceType == 0) {
            if (EffectCacheExperiment.cacheStrategy == 1) {
                Logger.info(
                    EffectLogTag.EFFECT,
                    "Attempting to download effect with resourceId: $currentResourceId"
                )
                val cached = memoryCache[currentResourceId]
                if (cached != null && effectManager.isUsable(cached)) {
                    Logger.info(
                        EffectLogTag.EFFECT,
                        "Memory cache hit for effectId: $currentResourceId"
                    )
                    callback?.invoke(currentResourceId, cached, null)
                    return currentResourceId
                }
                Logger.info(
                    EffectLogTag.EFFECT,
                    "Memory cache miss for effectId: $currentResourceId"
                )
                // Checked only after the memory lookup. An empty id gets a null effect and a null
                // error, and no download starts.
                if (currentResourceId.isNullOrEmpty()) {
                    Logger.info(EffectLogTag.EFFECT, "resourceId is null or empty.")
                    callback?.invoke(currentResourceId, null, null)
                    return currentResourceId
                }
                val kevaKey = currentResourceId
                var finalEffect: Effect? = null
                val json = kevaLazy.value.getString(kevaKey, null)
                if (json != null) {
                    Logger.info(
                        EffectLogTag.EFFECT,
                        "Keva cache hit during load for effectId: $kevaKey"
                    )
                    try {
                        // Gson can return null here, and a parse exception is logged and treated
                        // as a miss.
                        finalEffect = gson.fromJson(json, Effect::class.java)
                        if (finalEffect != null) {
                            // Stored before the usability check. An unusable entry does no harm,
                            // because the memory lookup at the top re-checks isUsable.
                            memoryCache[kevaKey] = finalEffect
                            Logger.info(
                                EffectLogTag.EFFECT,
                                "Successfully deserialized and updated memory cache for effectId: $kevaKey"
                            )
                        }
                    } catch (e: Exception) {
                        Logger.error(
                            EffectLogTag.EFFECT,
                            "Failed to deserialize Effect from Keva for effectId: $kevaKey",
                            e
                        )
                        finalEffect = null
                    }
                } else {
                    Logger.info(
                        EffectLogTag.EFFECT,
                        "Keva cache miss during load for effectId: $kevaKey"
                    )
                }
                // Example: the stored JSON parses, but the manager no longer finds the effect
                // usable, so the download below runs despite the Keva hit.
                if (finalEffect != null && effectManager.isUsable(finalEffect)) {
                    Logger.info(
                        EffectLogTag.EFFECT,
                        "Keva cache hit for effectId: $currentResourceId"
                    )
                    memoryCache[currentResourceId] = finalEffect
                    callback?.invoke(currentResourceId, finalEffect, null)
                } else {
                    Logger.info(
                        EffectLogTag.EFFECT,
                        "Keva cache miss for effectId: $currentResourceId. Initiating network download."
                    )
                    effectManager.download(currentResourceId, null, EffectDownloadCallback(callback, 4))
                }
            } else {
                // Copied to a local so the volatile field is read once for both the id test and
                // the usability test.
                val effect = lastEffect
                if (effect != null) {
                    if (effect.effectId == currentResourceId && effectManager.isUsable(effect)) {
                        callback?.invoke(currentResourceId, effect, null)
                        return currentResourceId
                    }
                }
                if (currentResourceId.isNullOrEmpty()) {
                    // With an empty id, the caller receives whatever lastEffect holds, which may
                    // be null or an earlier effect, and no download starts.
                    callback?.invoke(currentResourceId, lastEffect, null)
                } else {
                    effectManager.download(currentResourceId, null, EffectDownloadCallback(callback, 3))
                }
            }
        } else {
            Logger.info(
                EffectLogTag.EFFECT,
                "Composer: start download effect, resourceId: $resourceId"
            )
            // The composer branch keys every lookup by the resourceId parameter itself.
            val memEffect = EffectCacheHelper.memoryCache[resourceId]
            if (memEffect != null && EffectCacheHelper.isEffectUsable(effectManager, memEffect)) {
                Logger.info(
                    EffectLogTag.EFFECT,
                    "Composer: memory cache hit, effectId: ${memEffect.effectId}, resourceId: $resourceId"
                )
                callback?.invoke(resourceId, memEffect, null)
                return currentResourceId
            }
            Logger.info(
                EffectLogTag.EFFECT,
                "Composer: memory cache miss, resourceId: $resourceId"
            )
            if (resourceId.isEmpty()) {
                Logger.info(EffectLogTag.EFFECT, "Composer: resourceId is empty")
                callback?.invoke(resourceId, null, null)
                return currentResourceId
            }
            var keva: Effect? = null
            // Keva is read only for types 2 and 3. With type 1, a memory miss goes straight to the
            // download.
            if (EffectConfig2.resourceType == 2 || EffectConfig2.resourceType == 3) {
                // The empty default together with isNullOrEmpty treats a missing key and a stored
                // empty string the same way.
                val json = EffectCacheHelper.kevaLazy.value.getString(resourceId, "")
                if (!json.isNullOrEmpty()) {
                    try {
                        keva = EffectCacheHelper.gsonUtil.fromJsonElement(json, Effect::class.java)
                    } catch (e: Exception) {
                        Logger.error(
                            EffectLogTag.EFFECT,
                            "Composer: parse effect from keva failed, id: $resourceId",
                            e
                        )
                    }
                }
            }
            if (keva != null && EffectCacheHelper.isEffectUsable(effectManager, keva)) {
                Logger.info(
                    EffectLogTag.EFFECT,
                    "Composer: keva cache hit, effectId: ${keva.effectId}, resourceId: $resourceId"
                )
                // The entry is promoted to memory only for types 1 and 3, so type 2 reads Keva
                // again on every call.
                if (EffectConfig2.resourceType == 1 || EffectConfig2.resourceType == 3) {
                    EffectCacheHelper.memoryCache[resourceId] = keva
                }
                callback?.invoke(resourceId, keva, null)
                return currentResourceId
            }
            Logger.info(
                EffectLogTag.EFFECT,
                "Composer: keva cache miss, resourceId: $resourceId, downloading..."
            )
            // EffectFetchListener4 reports the result and writes the caches for the same types, so
            // this path both fills and reads them.
            effectManager.download(
                resourceId,
                null,
                EffectFetchListener4(resourceId, callback)
            )
        }
        // Returned after a download has been started. The effect reaches the caller through the
        // download listener.
        return currentResourceId
    }
}
