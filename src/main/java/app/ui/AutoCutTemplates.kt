/*
 * Builds the category-to-template map for the auto-cut template panel, removes templates repeated
 * across categories, and starts music recommendation and template loading as suspend calls.
 * buildCategoryMap fetches the panel through a callback API bridged into a coroutine and records
 * per-category operation data. It then fills an ordered LinkedHashMap whose first entry is the
 * panel's first category. dedupeTemplatesByCategory takes a map of that shape and returns the
 * categories to keep, with templates repeated across them removed. fetchMusic chooses between a
 * coroutine fetcher and a callback-based recommender by a setting, and fetchAutoCutTemplates hands
 * everything to the template loader; the only state held here is the lazily resolved template
 * facade.
 */
package app.ui

import com.bytedance.ies.smartmovie.jni.MusicRequestCallback
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.cutsame.CutSameCategory
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.aweme.services.external.TemplateScene
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.AssetCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.AssetPanelModel
import com.ss.android.ugc.effectmanager.effect.model.AssetType
import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsQueryAdditionalParameters
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsRequestBodyInfo
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

object AutoCutTemplates {
    /**
     * Resolved on the first panel fetch and then reused for every later call.
     */
    private val effectApiLazy: Lazy<ITemplateFacade> = lazy { TemplateFacadeProvider.get() }

    /** 按入参顺序对各分类的模板去重，返回新的 cutSameMap */
    fun dedupeTemplatesByCategory(bindingCutSameMap: LinkedHashMap<CutSameCategory, List<CutsameDataItem>>): LinkedHashMap<CutSameCategory, List<CutsameDataItem>> {
        // This is the same map object as the argument, not a copy. In the single-category
        // branches, the caller's items get cutSameCategory set to null and their original lists
        // are put into the result.
        val mergeSnapshot: LinkedHashMap<CutSameCategory, List<CutsameDataItem>> = bindingCutSameMap
        // 返回的 cutSameMap，初始为空
        val resultMap: LinkedHashMap<CutSameCategory, List<CutsameDataItem>> = LinkedHashMap()
        // 全局已出现过的 template_id，用于跨 tab 去重时判定"该模板是否已被前面的 tab 收录"
        val deduplicatedTemplateIds = LinkedHashSet<String>()
        // 多 tab 开关开启且非 tab 模式，或 cc 模板 autocut 关闭时，只取前两个分类处理
        val enableNoSameMultiTemplateStrategy: Boolean = (SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "template_eoy_autocut_multi_tab", true, false) && !AutoCutTabUtils.isAutoCutTabEnabled()) || SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "enable_cc_template_autocut", true) == 0
        if (enableNoSameMultiTemplateStrategy) {
            // Only the first two entries in insertion order are considered, and associate keeps
            // that order. Any further categories are left out of the result on this path.
            val mergeTemplateMap = mergeSnapshot.entries.take(2).associate { it.key to it.value }
            // Fewer than two entries, an empty input included, goes to the single-category branch.
            // That branch returns an empty map when there is nothing.
            val shouldMerge = mergeTemplateMap.size == 2
            if (shouldMerge) {
                var canMergeToOneTab = false
                // This first pass only decides canMergeToOneTab, and its seen ids are cleared
                // below. Example: the first tab has 8 templates and the second has 6, of which 3
                // share ids with the first. The second keeps 3, which is under 5, so both tabs
                // merge.
                for (entry in mergeTemplateMap.entries) {
                    val items = entry.value
                    val uniqueItems = ArrayList<CutsameDataItem>()
                    for (item in items) {
                        // 空 template_id 不参与去重
                        if (item.templateId.isNullOrBlank() || !deduplicatedTemplateIds.contains(item.templateId)) {
                            uniqueItems.add(item)
                        }
                    }
                    // A tab with fewer than 5 unique items does not record its ids. When the first
                    // tab is short, the second is therefore checked against an empty set.
                    if (uniqueItems.size < 5) {
                        canMergeToOneTab = true
                        continue
                    }
                    deduplicatedTemplateIds.addAll(uniqueItems.map { it.templateId })
                }
                // Reset so the building pass starts with no seen ids.
                deduplicatedTemplateIds.clear()
                resultMap.clear()
                if (canMergeToOneTab) {
                    // 任一分类去重后不足 5 条时，两个分类合并到第一个分类下
                    val mergedCategory = mergeTemplateMap.keys.first()
                    val mergedItems = ArrayList<CutsameDataItem>()
                    // The set is updated only after each whole tab, so repeated ids within one tab
                    // are all kept, and the second tab is filtered against everything merged from
                    // the first. Continuing the example, the merged list holds 8 + 3 = 11 items
                    // under the first tab's key.
                    for (tabList in mergeTemplateMap.values) {
                        for (item in tabList) {
                            if (item.templateId.isNullOrBlank() || !deduplicatedTemplateIds.contains(item.templateId)) {
                                mergedItems.add(item)
                            }
                        }
                        deduplicatedTemplateIds.addAll(mergedItems.map { it.templateId })
                    }
                    for (item in mergedItems) {
                        // Only the flag on each item's existing category object is set; items with
                        // a null category are skipped, and no item is moved to another category.
                        item.cutSameCategory?.clearAfterMerge = true
                    }
                    resultMap[mergedCategory] = mergedItems
                } else {
                    // Both tabs have at least 5 unique items here. Each keeps its order, and the
                    // second drops ids the first already kept.
                    for ((category, items) in mergeTemplateMap.entries) {
                        val filteredItems = ArrayList<CutsameDataItem>().apply {
                            for (item in items) {
                                if (item.templateId.isNullOrBlank() || !deduplicatedTemplateIds.contains(item.templateId)) {
                                    add(item)
                                }
                            }
                        }
                        resultMap[category] = ArrayList(filteredItems)
                        deduplicatedTemplateIds.addAll(filteredItems.map { it.templateId })
                    }
                }
            } else {
                // 只有一组分类时清空其 tab category
                val loner = mergeTemplateMap.entries.firstOrNull()
                if (loner != null) {
                    for (item in loner.value) {
                        // A lone category is shown without a tab, so its items lose their
                        // category, and the caller's list itself goes into the result.
                        item.cutSameCategory = null
                    }
                    resultMap[loner.key] = loner.value
                }
            }
        } else {
            // Every category is considered in order. One whose filtered count is under the
            // autocut_tab_min_template_count setting is left out, and its ids are not recorded.
            // Example with a threshold of 3: A keeps 5, and B has 4 of which 2 repeat A, leaving
            // 2, so B is dropped. C items that share ids with B's other 2 templates are still
            // kept.
            if (mergeSnapshot.size >= 3) {
                for ((category, items) in mergeSnapshot.entries) {
                    val filteredItems = ArrayList<CutsameDataItem>().apply {
                        for (item in items) {
                            if (item.templateId.isNullOrBlank() || !deduplicatedTemplateIds.contains(item.templateId)) {
                                add(item)
                            }
                        }
                    }
                    // The threshold setting is read again for each category inside the loop.
                    if (filteredItems.size >= SettingsProvider.getPrimaryProvider().getIntValue(31744, 3, "autocut_tab_min_template_count", true)) {
                        resultMap[category] = filteredItems
                        deduplicatedTemplateIds.addAll(filteredItems.map { it.templateId })
                    }
                }
            } else if (mergeSnapshot.size > 0) {
                // 需要清空所有tabcategory
                val mergeTemplateMap = mergeSnapshot.entries.first()
                for (item in mergeTemplateMap.value) {
                    item.cutSameCategory = null
                }
                resultMap[mergeTemplateMap.key] = mergeTemplateMap.value
            }
        }

        return resultMap
    }

    /**
     * 拉取 auto_cut 模板面板及各分类下的模板，按分类组装。
     *
     * @return 各分类为 key、组内为 [CutsameDataItem] 的有序 [LinkedHashMap]
     * @throws RuntimeException category_list 为空时
     */
    suspend fun buildCategoryMap(
        selectedShotList: List<Int>,
        detectAction: String,
        listener: AutoCutListener?
    ) : LinkedHashMap<CutSameCategory, List<CutsameDataItem>> {
        // Listener stages bracket each network phase. tab_panel ends only if the fetch and the
        // operation sync finish without throwing.
        listener?.onStageStart("tab_panel")
        // A setting value of 1 sends an empty asset type list; any other value restricts the
        // request to the PUGC template type.
        val assetTypes = if (PugcTemplateSetting.getValue() == 1) {
            emptyList()
        } else {
            listOf(AssetType.PUGC_TEMPLATE.value)
        }
        // Suspends until TabPanelFetchListener resumes the continuation. The request carries the
        // auto-cut scene parameters, the selected shots and the detect action.
        val tabPanelData = suspendCancellableCoroutine<AssetPanelModel> { continuation ->
            val effectApi: ITemplateFacade = effectApiLazy.value
            val sceneParams = TemplateSceneHelper.getSceneParams(TemplateScene.AUTO_CUT)
            effectApi.fetchMixedAssets(
                MixedAssetsQueryAdditionalParameters(sceneParams, "2", null),
                MixedAssetsRequestBodyInfo(
                    null, "autocut_template", selectedShotList, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, detectAction, null, null, assetTypes, null,
                    "", "", "", null, false, null, ""
                ),
                TabPanelFetchListener(continuation)
            )
        }
        val tabPanelExtra = tabPanelData.extra
        val categoryList = tabPanelData.category_list
        val baseUrl = tabPanelData.url_prefix

        // A null extra becomes an empty string, whose parse throws and yields an empty activity
        // id, as malformed JSON does. A missing key also gives an empty string through optString.
        val activityId = runCatching {
            JSONObject(tabPanelExtra ?: "").optString("activity_id")
        }.getOrNull().orEmpty()
        val operationData = categoryList
        // Every panel category whose extra parses is synced under the same activity id and base
        // url.
        for (categorie in operationData) {
            val extra: String? = categorie.extra
            if (extra != null) {
                // optString returns an empty string for a missing key, so lottie is null only when
                // the extra fails to parse. An empty value is still synced.
                val lottie = runCatching { JSONObject(extra).optString("lottie") }.getOrNull()
                if (lottie != null) {
                    TemplateOperationManager.syncTemplateOperation(
                        activityId,
                        lottie,
                        baseUrl.orEmpty(),
                        AutoCutOperationalKey.KEY_GOLD_AUTO_CUT_EOY_CATEGORY_KEY,
                        categorie.category_key
                    )
                }
            }
        }
        listener?.onStageEnd("tab_panel")

        // 先放入第一个分类（空列表）占位
        val newCutSameMap = LinkedHashMap<CutSameCategory, List<CutsameDataItem>>()
        // This check runs after the operation sync and the tab_panel stage end, so both happen
        // even when it throws.
        val firstCategory: CategoryInfo = tabPanelData.category_list.getOrNull(0)
            ?: throw RuntimeException("category_list is empty")
        // The placeholder puts the panel's first category at the head of the map order. It keeps
        // an empty list when no fetched category replaces it.
        newCutSameMap[CutSameCategory(
            firstCategory.category_key,
            firstCategory.category_name,
            firstCategory.is_default,
            firstCategory.extra,
            tabPanelData.url_prefix,
            false
        )] = emptyList()

        listener?.onStageStart("tab_category")
        // The coroutineScope returns only after child coroutines started in it finish. A failure
        // there propagates out before tab_category ends.
        val templateCategoryList: List<AssetCategoryModel?> = coroutineScope {
            AutoCutAssetFetchUtils.buildTemplateCategories(
                panelData = tabPanelData,
                detectAction = detectAction,
                selectedShotList = selectedShotList
            )
        }
        listener?.onStageEnd("tab_category")
        // Asset categories are skipped when they are null, have no asset list, have no key, or
        // match none of the first 30 panel categories.
        for (assetCategory in templateCategoryList) {
            if (assetCategory == null) continue
            val assetList: List<Asset> = assetCategory.asset_list ?: continue
            val categoryKey = assetCategory.category_key
            // 只在前 30 个分类中查找同 key 的分类
            val candidates = tabPanelData.category_list.take(30)
            val categoryInfo = if (categoryKey != null) {
                candidates.firstOrNull { it.category_key == categoryKey }
            } else {
                null
            }
            if (categoryInfo != null) {
                // The key is built from the panel's category info and url_prefix, not from the
                // asset category.
                val category = CutSameCategory(
                    categoryInfo.category_key,
                    categoryInfo.category_name,
                    categoryInfo.is_default,
                    categoryInfo.extra,
                    tabPanelData.url_prefix,
                    false
                )
                val items = ArrayList<CutsameDataItem>()
                for (asset in assetList) {
                    // Assets that convert to null are dropped. Every kept item in this group
                    // points at the same category object.
                    val item = AutoCutHelper.toCutsameDataItem(asset)
                    item?.cutSameCategory = category
                    if (item != null) {
                        items.add(item)
                    }
                }
                // Storing an equal key again replaces its list, but LinkedHashMap keeps the key's
                // first position.
                newCutSameMap[category] = items
            }
        }
        return newCutSameMap
    }

    // 音乐预推荐
    suspend fun fetchMusic(
        selectedShotList: List<Int>,
        detectAction: String,
        musicLevel: Int,
        creativeInfo: CreativeInfo,
        persistDefaultMusic: Boolean,
        useOptimalMusic: Boolean,
        reportPlaceholderDuration: Boolean,
        defaultMusicId: String,
        mappingJson: AutoCutConfig2,
        onPrefetchStart: ((workId: String) -> Unit)?,
        callback: MusicRequestCallback,
        useV2: String
    ): Any? {
        // The setting picks the path. When enabled, the coroutine fetcher runs and its result is
        // returned. Otherwise the callback recommender starts, and this call suspends until
        // MusicRequestContinuation resumes it.
        val isEOY = AutoCutFetchSetting.isEnabled()
        return if (isEOY) {
                coroutineScope {
                    AutoCutMusicFetcher.fetchRecommendMusic(
                        selectedShotList,
                        detectAction,
                        musicLevel,
                        creativeInfo,
                        persistDefaultMusic,
                        useOptimalMusic,
                        defaultMusicId,
                        reportPlaceholderDuration,
                        mappingJson,
                        false,
                        useV2
                    )
                }
            } else {
                suspendCancellableCoroutine<Any?> { continuation ->
                    val workId = AutoCutHelper.startMusicRecommend(
                        selectedShotList,
                        detectAction,
                        musicLevel,
                        creativeInfo,
                        persistDefaultMusic,
                        useOptimalMusic,
                        defaultMusicId,
                        reportPlaceholderDuration,
                        mappingJson,
                        false,
                        MusicRequestContinuation(callback, continuation),
                        useV2
                    )

                    // This is registered before onPrefetchStart runs. Cancelling the caller then
                    // stops the prefetch identified by the returned work id.
                    continuation.invokeOnCancellation {
                        MusicPreFetchHelper.stopMusicPreFetch(workId)
                    }
                    onPrefetchStart?.invoke(workId)
                }
            }
    }

    /** 在协程作用域内拉取 AutoCut 模板 */
    suspend fun fetchAutoCutTemplates(
        mediaCount: Int,
        musicCallback: MusicRequestCallback,
        listener: AutoCutListener?,
        autoCutConfig: AutoCutConfig2,
        creativeInfo: CreativeInfo,
        detectAction: String,
        source: String,
        extraInfo: String,
        mediaModels: List<AutoCutMediaModel>,
        onPrefetchStart: Function1<String, Unit>?,
        onThemesFetched: Function2<List<AutoCutThemeData>, String, Unit>,
        persistDefaultMusic: Boolean,
        useOptimalMusic: Boolean,
        reportPlaceholderDuration: Boolean
    ) {
        // coroutineScope returns only after child coroutines the loader starts in it finish, and
        // it rethrows their failure to the caller.
        coroutineScope {
            AutoCutTemplateLoader.load(
                mediaCount,
                musicCallback,
                listener,
                autoCutConfig,
                creativeInfo,
                detectAction,
                source,
                extraInfo,
                mediaModels,
                onPrefetchStart,
                onThemesFetched,
                persistDefaultMusic,
                useOptimalMusic,
                reportPlaceholderDuration
            )
        }
    }
}
