/*
 * Turns the loader's asset-panel reply into exactly one success or error on the emitter. A reply
 * is usable only when it is non-null, has status code 0 and has a non-empty asset list. When the
 * repo's filterEnabled flag is on, photo-effect assets and the effects category are removed first.
 * The model is then stored in the repo's panel cache under panelKey before it is emitted, so later
 * cache hits return the same filtered model.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchAssetPanelInfo
import com.ss.android.ugc.effectmanager.effect.model.AssetPanelModel
import com.ss.android.ugc.effectmanager.effect.model.AssetType
import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo
import com.ss.android.ugc.effectmanager.effect.model.CategoryType
import com.ss.android.ugc.effectmanager.effect.model.net.AssetPanelResponse

class AssetPanelCallback2(val repo: PhotoTemplateRepo, val panelKey: PanelKey, emitter: CoverSingleEmitter<AssetPanelModel>) : IFetchAssetPanelInfo {

    /**
     * The emitter is kept under its ResolveEmitter type; only onSuccess and onError are ever
     * called on it.
     */
    val emitter: ResolveEmitter<AssetPanelModel> = emitter

    override fun onSuccess(t: Any?) {
        val response = t as AssetPanelResponse?
        if (response == null || response.status_code != 0 || response.data == null || response.data?.asset_list.isNullOrEmpty()) {
            emitter.onError(RuntimeException("fetchPanel onFailed: null panel model " + response?.data))
            return
        }

        var notNullData = checkNotNull(response.data)
        if (repo.filterEnabled) {
            // Photo effects are left out of the panel when filtering is on.
            var filtered = notNullData.asset_list?.filter { it.`asset_type` != AssetType.PHOTO_EFFECT.value }
            val categoryList = ArrayList<CategoryInfo>()
            for (info in notNullData.category_list) {
                if (info.`category_key` != CategoryType.EFFECTS.value) {
                    categoryList.add(info)
                }
            }

            // Comparing by list equality means a copy is made only when something was removed;
            // otherwise the original instance is cached.
            if (filtered != notNullData.asset_list || notNullData.category_list != categoryList) {
                notNullData = notNullData.copy(categoryList, notNullData.has_more, notNullData.next_position, notNullData.loki_version, notNullData.recommend_req_id, filtered, notNullData.filtered_asset_list, notNullData.extra, notNullData.url_prefix)
            }
        }

        repo.panelCache[panelKey] = notNullData
        LogHelper2.logVerbose("PhotoTemplateRepo", "fetchPanel onSuccess: " + notNullData)
        emitter.onSuccess(notNullData)
    }

    override fun onFailed(errorResult: ExceptionResult?) {
        LogHelper2.logVerbose(
            "PhotoTemplateRepo",
            "fetchPanel failed: $errorResult"
        )
        // Falls back to a new RuntimeException when the error result or its exception is null, so
        // onError always receives a throwable.
        emitter.onError(
            errorResult?.exception
                ?: RuntimeException(
                    "fetchPanel onFailed: null exception"
                )
        )
    }
}
