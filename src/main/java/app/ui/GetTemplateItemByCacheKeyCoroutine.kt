/*
 * Loads the template item for a cache key as a suspend lambda and stores it in the bottom-area
 * view model's state. The item comes from EffectTemplateHelper.fetchTemplateItem using the id,
 * type, key, optional group key and optional resource type. A null result is replaced by a
 * BaseTemplateItem built from zero, null, empty and default values, so the state never holds a
 * null item after this runs.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BaseTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardTrackParams
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.TemplateEditBottomAreaViewModel
import kotlinx.coroutines.CoroutineScope

class GetTemplateItemByCacheKeyCoroutine(
    private val id: String,
    private val type: String,
    private val cacheKey: String,
    private val groupKey: String?,
    private val resourceType: Int?,
    private val model: TemplateEditBottomAreaViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("TemplateEditBottomAreaViewModel@a013.getTemplateItemByCacheKey\$1")
        // Fall back to an empty template when nothing is cached for the key
        val item: TemplateItem = EffectTemplateHelper.fetchTemplateItem(id, type, cacheKey, groupKey, resourceType, false)
            ?: BaseTemplateItem(
                0, null, "", "", "", "", "", emptyList(), false, false, false, true, null,
                null, null, null, false, BillboardTrackParams()
            )
        // Item and key are written in one copy, so cachedTemplateItem and templateCacheKey change
        // together and always describe the same key.
        model.setState {
            copy(
                cachedTemplateItem = item,
                templateCacheKey = cacheKey,
            )
        }
        TraceLogger.end("TemplateEditBottomAreaViewModel@a013.getTemplateItemByCacheKey\$1")
    }
}
