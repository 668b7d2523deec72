/*
 * Wraps the callback-based mixed-assets repository query for one template category in a suspending
 * call that yields a MutableList<CutsameDataItem>. fetchCategory builds the request from the
 * category key, the type ids and the label, plus an asset-type filter chosen by a setting. It then
 * hands the continuation and the category to MixedAssetsCallback, all between TraceLogger begin
 * and end calls under one trace name.
 */
package app.ui

import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.aweme.services.external.TemplateScene
import com.ss.android.ugc.effectmanager.effect.model.AssetType
import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsQueryAdditionalParameters
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsRequestBodyInfo
import kotlinx.coroutines.suspendCancellableCoroutine

internal class AutoCutCategoryFetch(
    private val categoryInfo: CategoryInfo,
    private val typeIds: List<Int>,
    private val label: String,
) {
    /**
     * Suspends until MixedAssetsCallback resumes the continuation; the declared type is Any?,
     * though the coroutine produces a MutableList<CutsameDataItem>.
     */
    suspend fun fetchCategory(): Any? {
        val traceName = "AutoCutTemplatesFetchHelper@a483.fetchTemplatePanel\$list\$1\$deferredList\$1\$1"
        TraceLogger.begin(traceName)
        return suspendCancellableCoroutine<MutableList<CutsameDataItem>> { continuation ->
            // A setting value of 1 sends the request without an asset type filter
            val assetTypes = if (TemplateAssetTypeSetting.getValue() == 1) emptyList() else listOf(AssetType.PUGC_TEMPLATE.value)
            val repository = AutoCutTemplates.instance.assetRepository
            val sceneParams = TemplateQueryParams.forScene(TemplateScene.AUTO_CUT)
            val requestParams = MixedAssetsRequestRegistry.params
            repository.fetchMixedAssets(
                MixedAssetsQueryAdditionalParameters(sceneParams, "2", null),
                categoryInfo.category_key,
                MixedAssetsRequestBodyInfo(
                    null, "autocut_template", typeIds, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, label, null, null, assetTypes, null, "", "", "",
                    null, false, null, ""
                ),
                MixedAssetsCallback(continuation, categoryInfo),
            )
        }.also {
            // Sits in also, so it runs only once the continuation has produced its list, and the
            // trace covers the whole wait for the response.
            TraceLogger.end(traceName)
        }
    }
}
