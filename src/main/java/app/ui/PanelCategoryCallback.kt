/*
 * Handles the result of a mixed asset category fetch. A successful, non-empty response may first
 * have photo-effect assets removed. It is then stored in the repository's result cache under the
 * panel key and passed to the emitter. Empty, non-zero-status or failed results become emitter
 * errors.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchAssetCategoryInfo
import com.ss.android.ugc.effectmanager.effect.model.AssetCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.AssetType
import com.ss.android.ugc.effectmanager.effect.model.net.AssetCategoryResponse

class PanelCategoryCallback(
    private val repository: PhotoTemplateRepo,
    private val panelKey: PanelKey,
    emitter: DownloadEmitter<AssetCategoryModel>,
) : IFetchAssetCategoryInfo {
    private val emitter: ResolveEmitter<AssetCategoryModel> = emitter

    override fun onSuccess(o: Any?) {
        // A null response, a non-zero status_code, or a null or empty asset_list all lead to the
        // error branch below.
        val response = o as AssetCategoryResponse?
        val asset = response?.takeIf {
            it.status_code == 0 && it.data?.asset_list.orEmpty().isNotEmpty()
        }?.data
        if (asset != null) {
            // Photo effect assets are dropped only when the repository filters them
            val model = if (repository.filterEnabled) {
                val hasPhotoEffect = asset.asset_list?.filter {
                    it.asset_type != AssetType.PHOTO_EFFECT.value
                }
                // List equality decides whether anything was removed: the original data object is
                // kept when nothing was, including a null asset_list, and a copy is made
                // otherwise.
                if (hasPhotoEffect == asset.asset_list) asset else {
                    asset.copy(asset_list = hasPhotoEffect)
                }
            } else asset
            repository.resultCache[panelKey] = model
            logVerbose("PhotoTemplateRepo", "fetchPanelCategory onSuccess: $model")
            emitter.onSuccess(model)
        } else {
            emitter.onError(RuntimeException("fetchPanelCategory onFailed: null panel model ${response?.data}"))
        }
    }

    override fun onFailed(result: ExceptionResult?) {
        logVerbose("PhotoTemplateRepo", "fetchPanelCategory failed: $result")
        // A failure without an exception still errors the emitter, using a generic
        // RuntimeException.
        emitter.onError(result?.exception ?: RuntimeException("fetchPanelCategory onFailed: null exception"))
    }
}
