/*
 * Supplies one panel model per subscription, from the repo's panel cache when it can and otherwise
 * through the repo loader. A cached entry for panelKey is used unless ignoreCache is set. A forced
 * fetch still refreshes the cache, because AssetPanelCallback2 writes the result back before
 * emitting it.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.AssetPanelModel
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsQueryAdditionalParameters
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsRequestBodyInfo
import kotlin.jvm.internal.AwS149S1100000_7

class FetchPanelSource(val repo: PhotoTemplateRepo, val panelKey: PanelKey, val ignoreCache: Boolean, val path: String, val panelParams: Pair<String, String>, val imageUrl: String) : SingleSource<AssetPanelModel> {

    override fun subscribe(emitter: ResolveEmitter<AssetPanelModel>) {
        val cachedModel = repo.panelCache[panelKey]
        // A cache hit emits at once and returns without calling the loader.
        if (cachedModel != null && !ignoreCache) {
            LogHelper2.logVerbose(
                "PhotoTemplateRepo",
                "fetchPanel hit cache for path: $path"
            )
            emitter.onSuccess(cachedModel)
            return
        }
        // Requests the photomode_template panel with PhotoTemplateCount.value items and passes the
        // repo and image URL in the request body. The callback stores the result in the cache and
        // completes the emitter.
        repo.loader.fetchAssetPanelInfo(
            MixedAssetsQueryAdditionalParameters(
                panelParams,
                "2",
                null
            ),
            "photomode_template",
            PhotoTemplateCount.value,
            MixedAssetsRequestBodyInfo(
                null,
                "photomode_template",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                AwS149S1100000_7(repo, imageUrl, 13),
                null,
                null,
                "",
                "",
                "",
                null,
                false,
                null,
                ""
            ),
            AssetPanelCallback2(repo, panelKey, emitter as CoverSingleEmitter<AssetPanelModel>)
        )
    }
}
