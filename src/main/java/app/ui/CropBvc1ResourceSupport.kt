/*
 * Builds a download request for a gift's animation asset by trying sources in a fixed priority: a
 * distribution-strategy match, then the crop_bvc1, bytevc1opt and h264 video variants, taking the
 * first that yields a request.
 */
package app.ui

import com.bytedance.android.livesdk.gift.assets.AssetsModel

class CropBvc1ResourceSupport : ResourceSupportBase() {
    companion object {
        @JvmField
        val typeKeys: Lazy<String> = lazy { "crop_bvc1" }
    }

    override fun createRequest(
        assetsModel: AssetsModel?,
        flags: Int,
        resourceType: Int?
    ): GiftAssetData? {
        return createDistributionStrategyRequest(assetsModel, flags, resourceType)
                ?: createCropBvc1Request(flags, assetsModel)
                ?: createByteVc1OptRequest(flags, assetsModel)
                ?: createH264Request(flags, assetsModel)
    }

    override fun isDownloaded(assetsModel: AssetsModel?, resourceType: Int?): Boolean {
        // Repeats the createRequest chain with flags 0. Only the first non-null request goes into
        // the list, so this reports whether that one preferred request is cached, not whether any
        // lower-priority format is cached.
        return (createDistributionStrategyRequest(assetsModel, 0, resourceType)?.let {
            listOf(it)
        } ?: createCropBvc1Request(0, assetsModel)?.let {
            listOf(it)
        } ?: createByteVc1OptRequest(0, assetsModel)?.let {
            listOf(it)
        } ?: createH264Request(0, assetsModel)?.let {
            listOf(it)
        } ?: emptyList()
        ).any { GiftAssetDataManager.getManager().isCached(it) }
    }
}
