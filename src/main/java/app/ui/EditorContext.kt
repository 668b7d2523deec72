/*
 * Serves effect and resource lists to the editor and downloads effects through a lazily created
 * EffectApi2. List requests first check EffectListProvider2's category cache and then its effect
 * cache. Only on a miss do they hand a callback object to the platform, and that callback receives
 * this context. Tab entrance, grid and curve speed items are built locally and returned at once.
 * Each list path calls onStart before onResult. removeEffect reports through categoryListener, so
 * setCategoryListener has to run first or its results are dropped.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IToolsOfflineService
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.base.resource.ResourceItem
import java.util.concurrent.ConcurrentHashMap

class EditorContext(
    override val resourceConfig: EditorProHostFactory
) : EffectResourceService {
    /**
     * Created on first use by whichever method first calls getPlatformHolder, not when the context
     * is built.
     */
    val platformHolderLazy: Lazy<EffectApi2> = lazy { EffectPlatformFactory.create() }

    override fun fetchEffect(listener: EffectFetchListener10, key: String) {
        // Only effects already in EffectListProvider2's list can be downloaded. An unknown key
        // fails with code -1 and never reaches the platform.
        val effect = EffectListProvider2.findEffectByResourceId(key)
        if (effect == null) {
            listener.onFailure(key, ResourceError(IllegalStateException("AVEEffectPlatform#fetchEffect, effect is not exist effectListCache."), -1))
        } else {
            val effectManager = getPlatformHolder().getEffectManager()
            // When the manager or its platform is null, the download is skipped and the listener
            // is not called.
            effectManager?.getEffectPlatform()?.downloadEffect(effect, EffectPlatformCallback(listener, key))
        }
    }

    /**
     * Assigned only by setCategoryListener and read by removeEffect. While it is null, the
     * null-checked calls there skip both onStart and onResult.
     */
    var categoryListener: InspirationResultCallback<ResourceCategory>? = null

    override fun isEffectDownloaded(key: String): Boolean {
        val effect = EffectListProvider2.findEffectByResourceId(key) ?: return false
        val effectManager = getPlatformHolder().getEffectManager()
        // `== true` turns a null manager or platform into false, the same result as a key missing
        // from the list cache.
        return effectManager?.getEffectPlatform()?.isEffectAvailable(effect) == true
    }

    override fun checkChannelUpdate(
        channelId: Int,
        effectId: String,
        effectKey: String,
        callback: (ChannelUpdateResult?) -> Unit
    ) {
        // The platform takes the arguments in a different order: effectId, effectKey, then
        // channelId. The adapter forwards the platform's answer to the lambda.
        getPlatformHolder().checkChannelUpdate(effectId, effectKey, channelId, null, ChannelUpdateCallbackAdapter(callback))
    }

    override fun fetchEffectsByIds(arrayList: ArrayList<String>, panel: String, needFetch: Boolean, listener: IFetchEffectListListener?) {
        // The panel goes into a one-entry map under the "panel" key. needFetch and the listener
        // travel in the callback rather than in the request.
        getPlatformHolder().fetchEffectListByTags(arrayList, true, hashMapOf<String, String>().apply { this["panel"] = panel }, EffectListFetchCallback7(needFetch, listener, panel, this@EditorContext))
    }

    /**
     * Lookup order is the category cache, then the effect cache, then the platform. Both cached
     * paths answer synchronously with isRemote true.
     */
    override fun fetchEffectsWithFlags(category: String, refresh: Boolean, flag: Boolean, retry: Boolean, callback: InspirationResultCallback<ResourceItem>?) {
        callback?.onStart()
        // The cast throws ClassCastException if categoryCache is any other map type.
        val cacheSnapshot = EffectListProvider2.categoryCache as ConcurrentHashMap<String, List<EffectCategoryResponse>>
        // An empty cached list counts as a miss here and falls through to the later branches.
        if (!cacheSnapshot[category].isNullOrEmpty()) {
            cacheSnapshot[category]?.let { categories ->
                if (callback != null) {
                    // Only this path runs filterItems. Items built from the effect cache below are
                    // returned unfiltered.
                    callback.onResult(ResourceItemConverter.filterItems(ResourceItemConverter.categoriesToItems(categories)), isRemote = true)
                }
            }
        } else if (EffectListProvider2.hasEffects(category)) {
            val effects = EffectListProvider2.getEffects(category)
            if (callback != null) {
                callback.onResult(ResourceItemConverter.effectsToItems(effects), true)
            }
        } else {
            // A single callback serves every platform branch below and carries retry and flag to
            // whatever handles the response.
            val effectListFetchCallback4 = EffectListCallback4(retry, category, callback, flag, this)
            if (category == "editor_pro_retouch") {
                val beautyEffectComposerGroup = BeautyEffectComposerGroup.getBeautyEffectComposerGroup()
                // The AB switch is read on each retouch request and passed straight to
                // fetchWithFlags.
                val isBeautyServerFiltering = AbSettingsManager.getInstance().getBooleanValue(31744, "creative_tools_beauty_api_abgroup_server_filtering", true, false)
                // Refresh when the beauty AB group or the app language differs from the stored one
                val forceRefresh = if (!EditorAbChangeTracker.hasBeautyAbGroupChanged() && !EditorAbChangeTracker.hasAppLanguageChanged()) {
                    // Offline tools are initialised only when neither value changed, which is also
                    // the only case where forceRefresh is false.
                    pluggableSpi(IToolsOfflineService::class.java)?.initOfflineTools()
                    false
                } else {
                    true
                }
                // For retouch, the caller's refresh and flag arguments are ignored. forceRefresh
                // comes from the tracker instead, and the third argument is always false.
                EffectFetcher3.fetchWithFlags(getPlatformHolder(), category, false, beautyEffectComposerGroup, isBeautyServerFiltering, forceRefresh, effectListFetchCallback4)
            } else {
                if (refresh) {
                    getPlatformHolder().fetchChannelEffectsFlagged(category, true, flag, effectListFetchCallback4)
                } else {
                    getPlatformHolder().let {
                        // Deferred2 holders list the channel with fetchChannelEffectList. Any
                        // other holder uses fetchEffectChannel with false.
                        if (it is Deferred2) {
                            it.fetchChannelEffectList(category, effectListFetchCallback4)
                        } else {
                            it.fetchEffectChannel(category, false, effectListFetchCallback4)
                        }
                    }
                }
            }
        }
    }

    override fun fetchEffectsByCategory(
        sourceFrom: String,
        category: String,
        callback: InspirationResultCallback<ResourceItem>
    ) {
        callback.onStart()
        // The key is a plain concatenation, e.g. "a" + "bc" and "ab" + "c" both give "abc", so
        // such pairs share one cache entry.
        val cacheKey = sourceFrom + category
        if (EffectListProvider2.hasEffects(cacheKey)) {
            val effects = EffectListProvider2.getEffects(cacheKey)
            callback.onResult(ResourceItemConverter.effectsToItems(effects), true)
        } else {
            val effectFetchCallback10 = EffectFetchCallback10(cacheKey, callback)
            val platformHolder = getPlatformHolder()
            // The fetchDetails variant is used only when the holder is a Deferred2 that already
            // contains this source and category. Both variants get the same zero counts and the
            // "0" argument.
            if (platformHolder is Deferred2 && platformHolder.containsEffect(sourceFrom, category)) {
                EffectFetcher3.fetchDetails(0, 0, 0, 0, effectFetchCallback10, getPlatformHolder(), sourceFrom, category, "0", null, false)
            } else {
                EffectFetcher3.fetchDetailsWithoutFlag(0, 0, 0, 0, effectFetchCallback10, getPlatformHolder(), sourceFrom, category, "0", null)
            }
        }
    }

    override fun fetchEffectsForContext(
        context: Context,
        sourceFrom: String,
        category: String?,
        callback: InspirationResultCallback<ResourceItem>
    ) {
        // No platform call happens here: the list is built in memory and onResult follows onStart
        // in the same call.
        callback.onStart()
        val result = when (sourceFrom) {
            "editor_pro_tab_entrance" -> {
                arrayListOf(
                    ResourceItem().apply {
                    name = context.getString(R.string.i43)
                    hint = context.getString(R.string.i3z)
                    extra = String.format("{\"%s\":\"%s\"}", "ep_feature_scheme", "editor://photo_editor")
                },
                    ResourceItem().apply {
                        name = context.getString(R.string.ilh)
                        hint = context.getString(R.string.ilg)
                        extra = String.format("{\"%s\":\"%s\"}", "ep_feature_scheme", "editor://autocut")
                    },
                    ResourceItem().apply {
                        name = context.getString(R.string.ill)
                        hint = context.getString(R.string.ilk)
                        extra = String.format("{\"%s\":\"%s\"}", "ep_feature_scheme", "editor://pro/captions")
                    },
                    ResourceItem().apply {
                        name = context.getString(R.string.ile)
                        hint = context.getString(R.string.ilf)
                        extra = String.format("{\"%s\":\"%s\"}", "ep_feature_scheme", "editor://aiself")
                    },
                    ResourceItem().apply {
                        name = context.getString(R.string.ile)
                        hint = context.getString(R.string.ilf)
                        extra = String.format("{\"%s\":\"%s\"}", "ep_feature_scheme", "editor://ai_video")
                    },
                    ResourceItem().apply {
                        name = context.getString(R.string.iln)
                        hint = context.getString(R.string.ilm)
                        extra = String.format("{\"%s\":\"%s\"}", "ep_feature_scheme", "editor://pro/cutout")
                    }
                )
            }
            "editor_pro_grid" -> {
                val size = 56
                // 56 passes through DpConverter2.toDp and then ViewUtils.toPx. The result is
                // passed twice to each grid icon.
                val sizePx = ViewUtils.toPx(DpConverter2.toDp(size))
                // Every branch returns a one-item list. A null or unmatched category falls to else
                // and gets the grid_12_cells item.
                when (category) {
                    "grid_2_cells" -> listOf(ResourceItem().apply {
                        drawableIcon = EditorProNleUtils.createSizedIconDrawable(context, R.raw.icon_2pt_grid2, sizePx, sizePx)
                        this.category = ResourceCategory(categoryId = "grid_2_cells")
                        // extra is a JSON object whose grid_desc value is a string holding escaped
                        // JSON with R, C and layout, so it has to be parsed twice. In each grid
                        // item, layout has as many entries as the number in its category id.
                        extra = "{\"grid_desc\":\"{\\\"R\\\":2,\\\"C\\\":1,\\\"layout\\\":[[0,0,1,1],[0,1,1,1]]}\"}"
                        effectId = "001"
                        resourceId = "7498658402667598337"
                    })
                    "grid_3_cells" -> listOf(ResourceItem().apply {
                        drawableIcon = EditorProNleUtils.createSizedIconDrawable(context, R.raw.icon_2pt_grid3, sizePx, sizePx)
                        this.category = ResourceCategory(categoryId = "grid_3_cells")
                        extra = "{\"grid_desc\": \"{\\\"R\\\":3,\\\"C\\\":1,\\\"layout\\\":[[0,0,1,1],[0,1,1,1],[0,2,1,1]]}\"}"
                        effectId = "002"
                        resourceId = "7500841634922238480"
                    })
                    "grid_4_cells" -> listOf(ResourceItem().apply {
                        drawableIcon = EditorProNleUtils.createSizedIconDrawable(context, R.raw.icon_2pt_grid4, sizePx, sizePx)
                        this.category = ResourceCategory(categoryId = "grid_4_cells")
                        extra = "{\"grid_desc\": \"{\\\"R\\\":2,\\\"C\\\":2,\\\"layout\\\":[[0,0,1,1],[1,0,1,1],[0,1,1,1],[1,1,1,1]]}\"}"
                        effectId = "003"
                        resourceId = "7500879484556415504"
                    })
                    "grid_5_cells" -> listOf(ResourceItem().apply {
                        drawableIcon = EditorProNleUtils.createSizedIconDrawable(context, R.raw.icon_2pt_grid5, sizePx, sizePx)
                        this.category = ResourceCategory(categoryId = "grid_5_cells")
                        extra = "{\"grid_desc\": \"{\\\"R\\\":5,\\\"C\\\":1,\\\"layout\\\":[[0,0,1,1],[0,1,1,1],[0,2,1,1],[0,3,1,1],[0,4,1,1]]}\"}"
                        effectId = "004"
                        resourceId = "7498658402667598337"
                    })
                    "grid_6_cells" -> listOf(ResourceItem().apply {
                        drawableIcon = EditorProNleUtils.createSizedIconDrawable(context, R.raw.icon_2pt_grid6, sizePx, sizePx)
                        this.category = ResourceCategory(categoryId = "grid_6_cells")
                        extra = "{\"grid_desc\": \"{\\\"R\\\":3,\\\"C\\\":2,\\\"layout\\\":[[0,0,1,1],[1,0,1,1],[0,1,1,1],[1,1,1,1],[0,2,1,1],[1,2,1,1]]}\"}"
                        effectId = "005"
                        resourceId = "7500897766801936913"
                    })
                    "grid_7_cells" -> listOf(ResourceItem().apply {
                        drawableIcon = EditorProNleUtils.createSizedIconDrawable(context, R.raw.icon_2pt_grid7, sizePx, sizePx)
                        this.category = ResourceCategory(categoryId = "grid_7_cells")
                        extra = "{\"grid_desc\": \"{\\\"R\\\":2,\\\"C\\\":12,\\\"layout\\\":[[0,0,3,1],[3,0,3,1],[6,0,3,1],[9,0,3,1],[0,1,4,1],[4,1,4,1],[8,1,4,1]]}\"}"
                        effectId = "006"
                        resourceId = "7500922356953518609"
                    })
                    "grid_8_cells" -> listOf(ResourceItem().apply {
                        drawableIcon = EditorProNleUtils.createSizedIconDrawable(context, R.raw.icon_2pt_grid8, sizePx, sizePx)
                        this.category = ResourceCategory(categoryId = "grid_8_cells")
                        extra = "{\"grid_desc\": \"{\\\"R\\\":4,\\\"C\\\":2,\\\"layout\\\":[[0,0,1,1],[1,0,1,1],[0,1,1,1],[1,1,1,1],[0,2,1,1],[1,2,1,1],[0,3,1,1],[1,3,1,1]]}\"}"
                        effectId = "007"
                        resourceId = "7499678171814433296"
                    })
                    "grid_9_cells" -> listOf(ResourceItem().apply {
                        drawableIcon = EditorProNleUtils.createSizedIconDrawable(context, R.raw.icon_2pt_grid9, sizePx, sizePx)
                        this.category = ResourceCategory(categoryId = "grid_9_cells")
                        extra = "{\"grid_desc\": \"{\\\"R\\\":4,\\\"C\\\":4,\\\"layout\\\":[[0,0,4,2],[0,2,1,1],[1,2,1,1],[2,2,1,1],[3,2,1,1],[0,3,1,1],[1,3,1,1],[2,3,1,1],[3,3,1,1]]}\"}"
                        effectId = "008"
                        resourceId = "7498954704848687632"
                    })
                    "grid_10_cells" -> listOf(ResourceItem().apply {
                        drawableIcon = EditorProNleUtils.createSizedIconDrawable(context, R.raw.icon_2pt_grid10, sizePx, sizePx)
                        this.category = ResourceCategory(categoryId = "grid_10_cells")
                        extra = "{\"grid_desc\": \"{\\\"R\\\":5,\\\"C\\\":2,\\\"layout\\\":[[0,0,1,1],[1,0,1,1],[0,1,1,1],[1,1,1,1],[0,2,1,1],[1,2,1,1],[0,3,1,1],[1,3,1,1],[0,4,1,1],[1,4,1,1]]}\"}"
                        effectId = "009"
                        resourceId = "7499003099915227664"
                    })
                    "grid_11_cells" -> listOf(ResourceItem().apply {
                        drawableIcon = EditorProNleUtils.createSizedIconDrawable(context, R.raw.icon_2pt_grid11, sizePx, sizePx)
                        this.category = ResourceCategory(categoryId = "grid_11_cells")
                        extra = "{\"grid_desc\": \"{\\\"R\\\":5,\\\"C\\\":4,\\\"layout\\\":[[0,0,2,5],[2,0,1,1],[3,0,1,1],[2,1,1,1],[3,1,1,1],[2,2,1,1],[3,2,1,1],[2,3,1,1],[3,3,1,1],[2,4,1,1],[3,4,1,1]]}\"}"
                        effectId = "0010"
                        resourceId = "7499023626952249857"
                    })
                    else -> listOf(ResourceItem().apply {
                        drawableIcon = EditorProNleUtils.createSizedIconDrawable(context, R.raw.icon_2pt_grid12, sizePx, sizePx)
                        this.category = ResourceCategory(categoryId = "grid_12_cells")
                        extra = "{\"grid_desc\": \"{\\\"R\\\":4,\\\"C\\\":3,\\\"layout\\\":[[0,0,1,1],[1,0,1,1],[2,0,1,1],[0,1,1,1],[1,1,1,1],[2,1,1,1],[0,2,1,1],[1,2,1,1],[2,2,1,1],[0,3,1,1],[1,3,1,1],[2,3,1,1]]}\"}"
                        effectId = "0011"
                        resourceId = "7499064506719408656"
                    })
                }
            }
            "editor_pro_curve_speed" -> CurveSpeedProvider.getItems(context)
            else -> emptyList()
        }
        callback.onResult(result, true)
    }

    /**
     * Returns a new empty list on each call. Nothing is tracked for it in this class.
     */
    override fun getDownloadedList(): ArrayList<Any> = ArrayList()

    /**
     * Reports a category's items through categoryListener. It answers from the category cache when
     * it can and otherwise fetches the channel.
     */
    override fun removeEffect(category: String) {
        categoryListener?.onStart()
        val cacheSnapshot = EffectListProvider2.categoryCache as ConcurrentHashMap<String, List<EffectCategoryResponse>>
        // Unlike fetchEffectsWithFlags, a cached empty list counts as a hit here. A category
        // mapped to emptyList reports an empty result without any fetch.
        if (cacheSnapshot.containsKey(category) && cacheSnapshot[category] != null) {
            // The fallback covers an entry removed from the concurrent map between the check above
            // and this read.
            val categories = cacheSnapshot[category] ?: emptyList()
            // Items are converted but not passed through filterItems.
            categoryListener?.onResult(ResourceItemConverter.categoriesToItems(categories), isRemote = true)
        } else {
            // The platform response goes to CategoryCallback, which receives this context along
            // with the category.
            val categoryCallback = CategoryCallback(category, this@EditorContext)
            if (getPlatformHolder() is Deferred2) {
                getPlatformHolder().fetchChannelEffectList(category, categoryCallback)
            } else {
                getPlatformHolder().fetchEffectChannel(category, false, categoryCallback)
            }
        }
    }

    /**
     * Does nothing: the caches live in EffectListProvider2 and are not touched here.
     */
    override fun clearCache() = Unit

    override fun getEffectList(): ArrayList<Any> = ArrayList()

    override fun setCategoryListener(listener: CategoryFetchCallback) {
        // Replaces any earlier listener, so only the latest one receives removeEffect results.
        categoryListener = listener
    }

    // Returns the available child effects followed by all given effects
    fun filterAvailableEffects(effects: List<Effect>): List<Effect> {
        // Worked example: given A with children a1 (available) and a2 (not), plus B with none, the
        // result is [a1, A, B]. Parent effects are added whatever their availability.
        val availableEffects = mutableListOf<Effect>()
        val effectsWithChildren = effects.filter { it.childEffects.isNotEmpty() }

        effectsWithChildren.forEach { effect ->
            val childEffects = effect.childEffects
            childEffects.forEach { childEffect ->
                if (getPlatformHolder().getEffectManager()?.getEffectPlatform()?.isEffectAvailable(childEffect) == true) {
                    availableEffects.add(childEffect)
                }
            }
        }

        // A child that also appears in effects is kept twice, once from each step.
        availableEffects.addAll(effects)
        return availableEffects
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers share the single
     * EffectPlatformFactory.create() result.
     */
    fun getPlatformHolder(): EffectApi2 = platformHolderLazy.value
}
