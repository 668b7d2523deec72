/*
 * Reacts to LiveData emissions in one of two modes picked by kind, and reads its four Any? slots
 * as different types in each mode. In kind 0 it takes a category fetch result, stops observing the
 * favorite-category effects, chooses which effects of the category to preload and submits one
 * DownloadRequest5 per effect to the EffectTaskRunner. While FeatureFlag14 is off and a panel view
 * exists, it then schedules a callable on TaskExecutor9 with the category's sticker state. In kind
 * 1 it waits for a camera event pair whose second value is true, detaches from the camera events
 * and imports the picture materials held in its slots.
 */
package Y

import X.DownloadRequest5
import X.EffectRepository9
import X.EffectSourceHelper
import X.EffectTaskRunner
import X.EmptyList2
import X.FeatureFlag14
import X.FetchResult7
import X.ListUtils17
import X.Md5Utils
import X.RecordStickerPanelBase
import X.StickerMediaItem
import X.StickerRepository5
import X.TaskExecutor9
import X.ValueObserver
import X.ViewModelProvider5
import com.ss.android.ugc.aweme.sticker.ab.FixFirstCollectEffectPreloadConfig
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.StickerStatesStoreViewModel
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.expectedMd5
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent

class StickerCategoryObserver(
    var source: Any?,
    var host: Any?,
    var dispatcher: Any?,
    var lifecycle: Any?,
    val kind: Int,
) : ValueObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val categoryResult = value as FetchResult7<*>
                // Null data returns before the observer is removed, so it stays attached until a
                // result carrying a CategoryEffectModel arrives.
                val categoryModel = categoryResult.data as CategoryEffectModel? ?: return
                val owner = source as EffectRepository9
                val binder = host as RecordStickerPanelBase
                val context = dispatcher as EffectTaskRunner
                val store = lifecycle as StickerRepository5

                val favoriteLiveData = owner.getEffectsLiveData(
                    "sticker_category:favorite",
                    null,
                    true,
                    false
                )
                // Removing itself here means a single successful result runs the preload work,
                // provided this is the LiveData the observer was registered on.
                favoriteLiveData.removeObserver(this)

                // Example with the config on and effects [A, R, B, F, C], where R is the recent
                // title effect and F is the favorite one. After R comes B, so B is added. After F
                // comes C, so C is added. The candidates are [B, C], and both are then kept only
                // if they pass the id and MD5 check.
                val preloadCandidates =
                    if (FixFirstCollectEffectPreloadConfig.isEnabled()) {
                        val useEffects = categoryModel.effects
                        var preloadEffects: Iterable<Effect> = EmptyList2
                        if (useEffects.isNotEmpty()) {
                            val buildResult = mutableListOf<Effect>()
                            val recentEffect = EffectSourceHelper.recentTitleEffect
                            val recentIndex = useEffects.indexOf(recentEffect)
                            // indexOf gives -1 when the effect is absent, and the upper bound
                            // keeps index+1 inside the list. A recent effect in last place
                            // therefore adds nothing.
                            if (recentIndex >= 0 && recentIndex < useEffects.size - 1) {
                                val nextEffect = ListUtils17.getItem(recentIndex + 1, useEffects)
                                // This skips a neighbour that is the favorite title effect. For
                                // [R, F, X], F is not taken here; X is added by the favorite step
                                // instead.
                                if (nextEffect != null && nextEffect != recentEffect && nextEffect != EffectSourceHelper.favoriteTitleEffect) {
                                    buildResult.add(nextEffect)
                                }
                            }
                            val favoriteEffect = EffectSourceHelper.favoriteTitleEffect
                            val favoriteIndex = useEffects.indexOf(favoriteEffect)
                            if (favoriteIndex >= 0 && favoriteIndex < useEffects.size - 1) {
                                val nextEffect = ListUtils17.getItem(favoriteIndex + 1, useEffects)
                                if (nextEffect != null && nextEffect != favoriteEffect && nextEffect != recentEffect) {
                                    buildResult.add(nextEffect)
                                }
                            }
                            // If neither title effect has a usable neighbour, the first effect of
                            // the category is the fallback. It is still subject to the check
                            // below.
                            if (buildResult.isEmpty()) {
                                val firstEffect = ListUtils17.getFirstItem(useEffects)
                                if (firstEffect != null) {
                                    buildResult.add(firstEffect)
                                }
                            }

                            val resultEffects = mutableListOf<Effect>()
                            // Only effects with a non-empty effect_id and an expectedMd5 that
                            // Md5Utils accepts are preloaded, so the list can end up empty.
                            for (buildEffect in buildResult) {
                                if (
                                    buildEffect.effect_id.isNotEmpty() &&
                                    Md5Utils.isValid(buildEffect.expectedMd5())
                                ) {
                                    resultEffects.add(buildEffect)
                                }
                            }
                            preloadEffects = resultEffects
                        }
                        preloadEffects
                    } else {
                        // With the config off, only the first effect is preloaded, and it skips
                        // the id and MD5 check. An empty effects list yields no tasks.
                        val useEfxs = categoryModel.effects
                        val preloadEffects = mutableListOf<Effect>()
                        val firstEffect = ListUtils17.getFirstItem(useEfxs)
                        if (firstEffect != null) {
                            preloadEffects.add(firstEffect)
                        }
                        preloadEffects
                    }

                for (sticker in preloadCandidates) {
                    context.runTask(DownloadRequest5(sticker, true), null)
                }

                if (!(FeatureFlag14.enabled.value as Boolean)) {
                    // The state work runs only when the sticker panel and its view both exist.
                    // Otherwise the preload above is the only effect of this emission.
                    binder.getStickerPanel()?.getPanelView()?.let {
                        ViewModelProvider5
                            .of(binder.viewModelOwner, null, null, 6)
                            .get(StickerStatesStoreViewModel::class.java)
                            .getOrCreateState(store.getBindingStore(), categoryModel.category_key, null)
                            .let { state ->
                                TaskExecutor9.call(ACallableS224S0200000_21(categoryModel, state, 1))
                            }
                    }
                }
            }

            1 -> {
                val pair = value as Pair<*, *>?
                if (pair != null && pair.second as Boolean) {
                    val interactionFlow = source as RecordStickerLogicComponent
                    // Detaching before the import keeps later camera events from starting the same
                    // import again.
                    interactionFlow.cameraApiComponent.getCameraEvents().removeObserver(this)
                    interactionFlow.importPicMaterials(
                        host as List<Effect>,
                        dispatcher as List<String?>,
                        lifecycle as StickerMediaItem,
                    )
                }
            }
        }
    }
}
