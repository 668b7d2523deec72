/*
 * Shares the composer-path caches (a lazily opened Keva store, a JSON helper and an in-memory map)
 * and the usability test that both cache tiers apply.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * 特效缓存辅助。
 */
object EffectCacheHelper {
    val kevaLazy: kotlin.Lazy<Keva> = lazy { EffectKevaRepos.composerRepo() }
    val gsonUtil: GsonUtil = GsonUtil
    val memoryCache: MutableMap<String, Effect> = mutableMapOf()

    fun isEffectUsable(effectManager: EffectManager, effect: Effect): Boolean {
        // With flag 1 the effect manager decides; otherwise any non-blank unzip path counts as
        // usable.
        if (EffectFlags.useEffectUsableCheck == 1) {
            return effectManager.isUsable(effect)
        } else {
            return !effect.unzipPath.isNullOrBlank()
        }
    }

}
