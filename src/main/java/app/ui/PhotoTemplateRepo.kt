package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.AssetCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.AssetPanelModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AFwS228S0000000_7

class PhotoTemplateRepo {
    var filterEnabled: Boolean = false
    val loader: PhotoTemplateLoader = EventFactory4.create(
        ServiceLocator30.locator,
        if (!PreviewFeatureGate.isEnabled()) {
            AFwS228S0000000_7.`get$arr$`(330)
        } else {
            null
        }
    )

    val panelCache = HashMap<PanelKey, AssetPanelModel>()
    val categoryCache = HashMap<PanelKey, AssetCategoryModel>()
    val effectCache = HashMap<String, Effect>()

    val resultCache = HashMap<NleAssetKey, NleAssetValue>()

    fun fetchPanel(
        path: String,
        imageUrl: String,
        panelParams: Pair<String, String>,
        ignoreCache: Boolean
    ): AssetTask<AssetPanelModel> {
        LogHelper2.logVerbose(
            "PhotoTemplateRepo",
            "fetchPanel, ignoreCache:$ignoreCache, path:$path, imageUrl:$imageUrl"
        )
        val panelKey = PanelKey(path, imageUrl)
        return ApiCall2.create(
            FetchPanelSource(this, panelKey, ignoreCache, path, panelParams, imageUrl)
        )
    }

    companion object {
        @JvmStatic
        fun fetchItemAsset(
            repo: PhotoTemplateRepo,
            asset: PhotoTemplateAsset,
            templateIndex: Int,
            retryCount: Int,
            assetKey: String
        ): ApiCall2<*> {
            val itemAsset = asset.asset
                ?: return ApiCall2.error(
                    RuntimeException(
                        "fetchItemAsset: null asset",
                        RuntimeException(EditSource.FETCH_AI_ASSET_FAIL.value.toString())
                    )
                )
            return ApiCall2.create(
                PhotoTemplateFetchSource(
                    itemAsset,
                    assetKey,
                    repo, false, asset,
                    templateIndex,
                    retryCount
                )
            )
        }
        @JvmStatic
        fun buildTemplateParams(imageUrl: String): String {
            val serializer = n()
            if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "tt_photo_template_enable_ai_template", true, false)
            ) {
                serializer.LJJIFFI(
                    PhotoTemplateCount.value,
                    "total_templates"
                )
                serializer.LJJII("img_tos_url", imageUrl)
                serializer.LJJIFFI(1, "image_template_strategy")
            }
            return serializer.toString()
        }
    }
    fun downloadResource(asset: Asset, silent: Boolean): AssetTask<*> {
        if (!silent) {
            LogHelper2.logVerbose(
                "PhotoTemplateRepo",
                "downloadResource for $asset"
            )
        }
        return ApiCall2.create(
            DownloadResourceSource(this, asset, silent)
        )
    }
}
