/*
 * Classifies photo template assets by asset type and builds a PhotoTemplateAsset from a raw effect
 * Asset. toPhotoTemplateAsset parses the asset's JSON extra into an Extra and copies its
 * image-generation flag and ids into the result. It falls back to a default Extra when there is
 * nothing to parse or parsing fails.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.s
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset
import com.ss.android.ugc.aweme.image.phototemplate.utils.Extra
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.AssetType

object PhotoTemplateUtils {
    // equal if same asset id and same generateNewImage flag
    @JvmStatic
    fun isSameAsset(asset: PhotoTemplateAsset, otherAsset: PhotoTemplateAsset?) = asset.asset?.asset_id == otherAsset?.asset?.asset_id && otherAsset != null && asset.generateNewImage == otherAsset.generateNewImage

    @JvmStatic
    fun isSingleImageTemplate(asset: PhotoTemplateAsset): Boolean {
        // Baseline, designer and algorithm single-photo types count as single-image templates; any
        // other or missing type does not.
        if (asset.asset?.asset_type == AssetType.PHOTO_BASELINE_SINGLE.value) {
            return true
        }
        if (asset.asset?.asset_type == AssetType.PHOTO_DESIGNER_SINGLE.value) {
            return true
        }
        return asset.asset?.asset_type == AssetType.PHOTO_ALGO_SINGLE.value
    }

    @JvmStatic
    fun isPhotoEffect(asset: PhotoTemplateAsset): Boolean {
        return asset.asset?.asset_type == AssetType.PHOTO_EFFECT.value
    }

    @JvmStatic
    fun toPhotoTemplateAsset(asset: Asset): PhotoTemplateAsset {
        val extraString = asset.extra
        val assetExtra: Extra
        // A null or empty extra skips parsing, and a Gson parse error of type s is caught; both
        // cases use the same default Extra.
        if (extraString != null && extraString.isNotEmpty()) {
            assetExtra = try {
                GsonProtectorUtils.fromJson(GsonProviderHolder.getProvider().gson, extraString, Extra::class.java)
            } catch (e: s) {
                Extra(false, "", null, null)
            }
        } else {
            assetExtra = Extra(false, "", null, null)
        }
        // The second constructor argument is null here; the other values come from the parsed or
        // default Extra.
        return PhotoTemplateAsset(asset, null, assetExtra.generateNewImage, assetExtra.propId, assetExtra.aiTaskId, assetExtra.operationTaskId)
    }
}
