/*
 * Supplies a panel's asset category model to a subscriber. It serves the repository's cached
 * result when one exists and no refresh is forced. Otherwise it requests the photomode_template
 * category from the effect API, and PanelCategoryCallback delivers the result and refills the
 * cache.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.AssetCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsQueryAdditionalParameters
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsRequestBodyInfo

class PanelCategoryFetcher<T: Any>(
    private val path: String,
    private val categoryName: String?,
    private val imageTosUrl: String?,
    private val repository: PhotoTemplateRepo,
    private val forceRefresh: Boolean,
    private val queryParams: Pair<String, String>
) : ResponseSource<T> {
    override fun subscribe(hrr: ResolveEmitter<T>) {
        // Path and category name are joined into one string, so path "p" with category "c" gives
        // "pc", while a null category appends the text "null".
        val panelKey = PanelKey("$path$categoryName", imageTosUrl)
        val cache = repository.resultCache[panelKey]
        // forceRefresh only skips this cache read; the callback still overwrites the cached entry
        // with the fresh result.
        if (cache != null && !forceRefresh) {
            logVerbose("PhotoTemplateRepo", "fetchPanelCategory hit cache for path: $path")
            @Suppress("UNCHECKED_CAST")
            hrr.onSuccess(cache as T)
        } else {
            // The number of assets requested comes from PhotoTemplateCount.value at subscribe
            // time, not at construction.
            val assetsCount = PhotoTemplateCount.value
            val bodyInfo = MixedAssetsRequestBodyInfo(
                null, "photomode_template", null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                { repository.imageRequestExtra(imageTosUrl) },
                null, null, "", "", "", null, false, null, ""
            )
            val additionalParams = MixedAssetsQueryAdditionalParameters(queryParams, "2", null)
            repository.effectApi.fetchMixedAssetCategory(
                additionalParams,
                "photomode_template",
                categoryName,
                0,
                assetsCount,
                bodyInfo,
                PanelCategoryCallback(repository, panelKey, hrr as DownloadEmitter<AssetCategoryModel>)
            )
        }
    }
}
