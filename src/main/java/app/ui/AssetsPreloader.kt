/*
 * Starts background fetching of a gift's assets ahead of playback, picking the path by resource
 * type. MP4, sticker and prefab-template assets go through GiftAssetCache.fetchAsset with a
 * DefaultDownloadCallback. Lynx assets go through GiftPreloadListenerHolder.preloadLynx with an
 * empty completion block. Any other type is ignored.
 */
package app.ui

import com.bytedance.android.livesdk.gift.assets.AssetsModel

object AssetsPreloader {
    @JvmField
    var preloadTask: PreloadTask? = null

    @JvmStatic
    fun preloadAssets(assetsModel: AssetsModel?) {
        // A null model is a no-op and nothing is fetched.
        if (assetsModel == null) return
        if (assetsModel.resourceType.equals(AssetsModel.RESOURCE_TYPE_MP4)) {
            GiftAssetCache.fetchAsset(
                assetsModel.id,
                DefaultDownloadCallback(),
                4,
                HashMap(),
                null,
                null
            )
        } else if (assetsModel.resourceType.equals(AssetsModel.RESOURCE_TYPE_LYNX)) {
            GiftPreloadListenerHolder.preloadLynx(assetsModel, null, null, null) {
            }
        } else if (assetsModel.resourceType.equals(AssetsModel.RESOURCE_TYPE_STICKER) || assetsModel.resourceType.equals(
                AssetsModel.RESOURCE_TYPE_PREFAB_TEMPLATE
            )
        ) {
            GiftAssetCache.fetchAsset(
                assetsModel.id,
                DefaultDownloadCallback(),
                4,
                HashMap(),
                null,
                null
            )
            // Only for an anchor do sticker and template assets with face-recognition metadata
            // also get their requirements checked; a null requirement list is passed as empty.
            if (AnchorChecker.isAnchor()) {
                val biliMeta = assetsModel.faceRecognitionArchiveMeta
                if (biliMeta != null) {
                    val archiveMetas = biliMeta.requirements ?: emptyList()

                    FaceRecognitionHelper.checkRequirements(archiveMetas, biliMeta.modelNames, null)
                }
            }
        }
    }

}
