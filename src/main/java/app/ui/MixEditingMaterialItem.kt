/*
 * Represents one selectable mix-editing material with its type, display name, icon, source asset
 * and selection state. Identity rests on the origin asset's id: equals, hashCode and assetId all
 * read originAsset.asset_id. downloadedAsset stays private and is seen only through isDownloaded
 * and toAssetItem.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectMethodType
import com.ss.android.ugc.effectmanager.effect.model.Asset

class MixEditingMaterialItem(
    val type: MixEditingMaterialType = MixEditingMaterialType.UNKNOWN_TYPE,
    var name: String = "",
    val icon: UrlModel? = null,
    val originAsset: Asset? = null,
    private var downloadedAsset: AssetSelectInfo? = null,
    var fromRecommend: Boolean = true,
    var itemClickFrom: String? = "edit_page_mix_material",
    var selectMethod: SelectMethodType = SelectMethodType.UNSELECT,
    var manualSelectSubType: SelectMethodType? = null,
    val insertedMobAsMixMaterial: Boolean = false,
    val iconType: Int? = null,
) {
    /**
     * Returns null when there is no originAsset; otherwise pairs it with the download info, which
     * may still be null.
     */
    fun toAssetItem() = originAsset?.let {
        MixAsset(it, downloadedAsset)
    }

    fun isDownloaded() = downloadedAsset != null

    /**
     * Missing origin asset or id yields an empty string.
     */
    fun assetId() = originAsset?.asset_id ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (javaClass != other?.javaClass) {
            return false
        }

        other as MixEditingMaterialItem

        // Names and selection state are ignored, and two items whose ids are both null also
        // compare equal.
        return originAsset?.asset_id == other.originAsset?.asset_id
    }

    override fun hashCode(): Int {
        // Matches equals; a null id hashes to 0 through Kotlin's null-safe hashCode.
        return originAsset?.asset_id.hashCode()
    }

    override fun toString(): String {
        return "MixEditingMaterialItem(type=$type, name=$name, icon=$icon, originAsset=$originAsset, downloadedAsset=$downloadedAsset, fromRecommend=$fromRecommend, itemClickFrom=$itemClickFrom, selectMethod=$selectMethod, manualSelectSubType=$manualSelectSubType, insertedMobAsMixMaterial=$insertedMobAsMixMaterial, iconType=$iconType)"
    }
}
