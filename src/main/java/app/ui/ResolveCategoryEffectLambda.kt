/*
 * Sorts a panel's category list and publishes it on the main thread. If the panel carries a
 * category effect model, it then caches that model's effects, records them under its category key
 * and triggers loading. Returns that model, or null.
 */
package app.ui

import app.sticker.PropPanelViewModel
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun resolveCategoryEffect(
    model: PanelInfoModel,
    source: PropPanelViewModel,
    requestId: Int,
): CategoryEffectModel? {
    onSubscribeTraceBegin("DefaultStickerSource@cf79.postPanelInfoDataUpdate\$4\$resolveCategoryEffect\$1")
    val categories = model.categoryList
    val mutableCategories = ArrayList(categories)
    source.categorySorter.value.sortCategories(mutableCategories)
    model.categoryList = mutableCategories
    // This runs only after the sorted copy is written back to model.categoryList, so the
    // continuation and the model hold the same order.
    withContext(Dispatchers.Main) {
        PanelInfoUpdateContinuation(source, model, mutableCategories, requestId)
    }
    val categoryEffectModel = model.categoryEffectModel
    if (categoryEffectModel != null) {
        source.cacheEffectsById(categoryEffectModel.collectEffects)
        source.cacheEffects(categoryEffectModel.bindEffects)

        val key = categoryEffectModel.categoryKey
        // A null effects list is stored as empty, so the map always gets an entry for this key.
        val effects = categoryEffectModel.effects ?: emptyList()
        source.effectsByCategory[key] = effects

        val matchesSortKey = categoryEffectModel.categoryKey == source.sortMode
        source.loadCategoryEffects(categoryEffectModel, false)
    }
    onSubscribeTraceEnd("DefaultStickerSource@cf79.postPanelInfoDataUpdate\$4\$resolveCategoryEffect\$1")
    return categoryEffectModel
}
