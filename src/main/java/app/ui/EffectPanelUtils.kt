/*
 * Read-only lookups over the values that the effect repository's LiveData objects currently hold.
 * These cover category models keyed by category key, the ordered category list and the horizontal
 * effect lists. Nothing waits for a fetch, so null usually means not loaded yet or not found.
 * collectCategoryModels is the shared base for the key lookups, and getCategoryList chooses
 * between the cached value and a synchronous call depending on the thread.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel

object EffectPanelUtils {

    @JvmStatic
    fun collectCategoryModels(repository: EffectRepository9): Map<String, CategoryEffectModel?> {
        val sourceMap = repository.categoryLiveDataMap()
        // LinkedHashMap keeps the source map's order, which getSecondCategoryKey relies on. A key
        // whose LiveData has no value is kept with a null model instead of being dropped.
        val result = LinkedHashMap<String, CategoryEffectModel?>(MapUtils4.capacity(sourceMap.size))

        for ((key, liveData) in sourceMap) {
            val fetchResult = liveData.value
            val categoryModel = fetchResult?.data
            result[key] = categoryModel
        }

        return result
    }

    @JvmStatic
    fun getCategoryList(repository: EffectRepository9): List<EffectCategoryModel> {
        // On the main thread only the cached value is read, and it is empty if nothing has loaded
        // yet. Other threads call categoryListSync.
        if (MainThreadChecker5.isMainThread()) {
            return repository.categoryListLiveData().value as List<EffectCategoryModel>? ?: EmptyList2
        }
        return repository.categoryListSync()
    }

    @JvmStatic
    fun resolveDefaultCategoryKey(repository: EffectRepository9): String {
        // Preference order is hot, then trending, then all. A key present with a null model counts
        // as missing, and with nothing loaded the result is still "hot".
        val models = collectCategoryModels(repository)
        if (models["hot"] != null) {
            return "hot"
        }
        if (models["trending"] != null) {
            return "trending"
        }
        if (models["all"] != null) {
            return "all"
        }
        return "hot"
    }

    @JvmStatic
    fun getSecondCategoryKey(repository: EffectRepository9): String? {
        val models = collectCategoryModels(repository)
        val keys = models.keys.toList()
        // Uses position 1 in map order; for example, keys [hot, trending, all] give "trending",
        // and fewer than two keys give null.
        if (keys.size >= 2) {
            return ListProtector.get(keys, 1) as String
        }
        return null
    }

    @JvmStatic
    fun findCurrentCategoryIndex(panelStateInfo: PanelStateInfo): Int? {
        val repo = panelStateInfo.stickerComponent().repository()
        // Only the cached panel value is read. If it, its category model or that model's key is
        // missing, the result is null.
        val liveData = repo.panelLiveData(null, false, true, false)
        val fetchResult = liveData.value as FetchResult7<PanelInfoModel>?
        val panelInfo = fetchResult?.data

        val categoryModel = panelInfo?.categoryEffectModel
        if (categoryModel != null) {
            val categoryKey = categoryModel.categoryKey
            if (categoryKey != null) {
                val result = findCategoryIndex(panelStateInfo, categoryKey)
                if (result != null) {
                    return result.index
                }
            }
        }
        return null
    }

    @JvmStatic
    fun findCategoryModel(repository: EffectRepository9, categoryKey: String?): CategoryEffectModel? {
        if (categoryKey != null) {
            // Returns null both for a null key and when the category's LiveData holds no value
            // yet.
            val liveData = repository.categoryLiveData(categoryKey, null, false, false)
            val fetchResult = liveData.value as FetchResult7<CategoryEffectModel>?
            return fetchResult?.data
        }
        return null
    }

    @JvmStatic
    fun findCategoryForEffect(repository: EffectRepository9, effect: Effect?): EffectCategoryModel? {
        if (effect == null) {
            return null
        }

        val models = collectCategoryModels(repository)
        val categories = getCategoryList(repository)

        // Walks the loaded models in map order and skips the unloaded ones. At the first model
        // that contains the effect's id, it returns the matching entry from the category list. If
        // that key is absent from the list, the result is null and later models are not checked.
        for ((key, model) in models) {
            val categoryModel = model ?: continue

            val effects = categoryModel.effects
            val effectIds = effects.map { it.effectId }
            // none is true when the id is absent, so the branch below runs when the effect is
            // present.
            val found = effectIds.none { it == effect.effectId }

            if (!found) {
                val category = categories.firstOrNull { cat -> cat.key == categoryModel.categoryKey }
                return category
            }
        }

        return null
    }

    @JvmStatic
    fun findCategoryIndex(panelStateInfo: PanelStateInfo, categoryKey: String): FindCategoryResult? {
        val repo = panelStateInfo.stickerComponent().repository()
        val categories = getCategoryList(repo)

        for ((index, category) in categories.withIndex()) {
            if (category.key == categoryKey) {
                // The returned model comes from a second getCategoryList read at the same index.
                return FindCategoryResult(index, ListProtector.get(getCategoryList(repo), index))
            }
        }

        return null
    }

    @JvmStatic
    fun findEffectPosition(repository: EffectRepository9, effect: Effect?): ValueTriple<CategoryEffectModel?, Boolean, Int>? {
        if (effect == null) {
            return null
        }

        // Searches trending_effects followed by insert_effects first. For example, with 5 trending
        // effects, a match on the third insert effect gives index 7 together with the "hot" model.
        // If there is no match, the search moves to the favorite lists.
        val trendingList = ArrayList<Effect>()
        val trendingModel = repository.horizontalEffects()

        if (trendingModel != null) {
            var trendingCategoryKey: CategoryEffectModel? = null
            // Keeps the model of the last "hot" key seen; the result is null if that key is absent
            // or its model is not loaded.
            for ((key, model) in collectCategoryModels(repository)) {
                if (key == "hot") {
                    trendingCategoryKey = model
                }
            }

            trendingList.addAll(trendingModel.trending_effects)
            trendingModel.insert_effects?.let { trendingList.addAll(it) }

            val found = trendingList.firstOrNull { it.effectId == effect.effectId }
            if (found != null) {
                val index = trendingList.indexOf(found)
                return ValueTriple(trendingCategoryKey, true, index)
            }
        }

        val favoriteList = ArrayList<Effect>()
        val favoriteModel = repository.horizontalEffects()

        return if (favoriteModel != null) {
            var favoriteCategoryKey: CategoryEffectModel? = null
            for ((key, model) in collectCategoryModels(repository)) {
                if (key == "sticker_category:favorite") {
                    favoriteCategoryKey = model
                }
            }

            // Same search over favorite_effects then recent_effects, paired with the favorite
            // category model; a miss in both lists returns null.
            favoriteList.addAll(favoriteModel.favorite_effects ?: emptyList())
            favoriteList.addAll(favoriteModel.recent_effects ?: emptyList())

            val found = favoriteList.firstOrNull { it.effectId == effect.effectId }
            if (found != null) {
                val index = favoriteList.indexOf(found)
                ValueTriple(favoriteCategoryKey, true, index)
            } else {
                null
            }
        } else {
            null
        }
    }
}
